/*
 * Shuffles in place the colour strings shared by all hot word views.
 */
package com.xm4399.gonglve.view;

import java.util.Random;

class HotWordShuffler {


    final HotWordView hotWordView;

    // 随机实例
    private Random random;

    public HotWordShuffler(HotWordView hotWordView) {
        this.hotWordView = hotWordView;
        random = new Random();
    }

    // 交换颜色数组
    private void swap(int i, int j) {
        String t = HotWordView.colors[i];
        HotWordView.colors[i] = HotWordView.colors[j];
        HotWordView.colors[j] = t;
    }

    /**
     * 洗牌算法随机交换颜色数组
     */
    public void shuffle() {
        // Fisher–Yates over indices 9 down to 0, swapping each with a random index at or below it.
        // Only the first ten colours move, and colors needs at least ten entries.
        for (int i = 9; i >= 0; i--) {
            int n = random.nextInt(i + 1);
            swap(n, i);
        }
    }
}
