/*
 * Supplies a new LoadingView2 loading page on each invocation.
 */
package app.loading

import unnamed.LoadingView2

/** 创建加载页回调 LoadingView2 的工厂 */
object LoadingViewFactory : () -> LoadingView2 {
    override fun invoke(): LoadingView2 {
        return LoadingView2()
    }
}
