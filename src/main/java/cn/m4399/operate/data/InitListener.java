/*
 * Called after a non-null init config response is applied and saved.
 */
package cn.m4399.operate.data;

public interface InitListener {

    public void onComplete();

}
