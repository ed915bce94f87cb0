/*
 * Package-private class that declares no fields or methods.
 */
package cn.m4399.operate;

class EmptyHolder {
}
