/*
 * Generic single-method callback that delivers one result object of type T to its listener.
 */
package com.mitano.m2m.interfaces;

/**
 * 原生获取路由信息回调接口
 */
public interface INativeRouteResultListener<T> {
    void onNativeResult(T entity);
}
