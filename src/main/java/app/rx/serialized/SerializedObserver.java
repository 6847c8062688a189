/*
 * Wraps a downstream observer so that signals arriving from several threads reach it one at a time
 * and in order. The first caller to find no emission in progress claims emitting and calls
 * downstream directly. Callers arriving meanwhile append to a queue, which the emitting caller
 * then empties in drainLoop. A terminal signal delivered directly leaves emitting set for good.
 * Queued terminals end draining with it still set, so nothing further goes downstream. Downstream
 * receives this object as its Disposable.
 */
package app.rx.serialized;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

/**
 * 序列化消息的操作
 * 内部是借助同步锁和队列来实现的。
 * @param <T> 消息类型
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;
    final boolean delayError;
    /**
     *  默认不延迟错误。
     */
    public SerializedObserver(Observer<? super T> actual) {
        this(actual, false);
    }
    /**
     * @param actual 下游观察者
     * @param delayError 为 true 时错误排在已排队的事件之后，否则排在队列最前面
     */
    public SerializedObserver(Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    /**
     * Set only by onSubscribe. dispose, isDisposed and the null-item path in onNext all call it,
     * so they rely on onSubscribe having run first.
     */
    Disposable upstream;
    /**
     * True while one thread owns the right to call downstream; read and written under this
     * object's lock.
     */
    boolean emitting;
    /**
     * Holds notifications from callers that found emitting set. Null means nothing is pending,
     * which is what lets drainLoop stop.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the checks made before taking the lock can skip work cheaply; each one is
     * repeated inside the lock.
     */
    volatile boolean done;

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a null subscription and a second one, keeping the first upstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (this.done) {
            return;
        } else if (t == null) {
            // A null item is treated as a protocol error: upstream is cancelled and the error is
            // routed through onError, so it is serialized like any other signal.
            this.upstream.dispose();
            this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
        } else {
            synchronized(this) {
                if (this.done) {
                    return;
                }

                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = q;
                    }
                    //正在发送，先放入队列，由 drainLoop 发送
                    q.add(NotificationLite.next(t));
                    return;
                }

                this.emitting = true;
            }

            // Called outside the lock so other threads can queue while downstream runs; drainLoop
            // then delivers what they queued.
            this.downstream.onNext(t);
            this.drainLoop();
        }
    }
    /**
     * Runs only on the thread holding emitting. Each pass takes the whole queue and clears the
     * field under the lock, then delivers it outside the lock. Finding no queue releases emitting
     * in the same locked step, so a racing caller either sees emitting set and queues, or sees it
     * cleared and emits itself.
     */
    void drainLoop() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized(this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    break;
                }

                this.queue = null;
            }
            // accept returns true on reaching a complete or error notification. The loop then ends
            // with emitting still true, which blocks any further delivery.
            if (q.accept(this.downstream)) {
                break;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            // After termination there is no downstream to receive the error, so it goes to the
            // global RxJava error handler.
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError;
            synchronized(this) {
                if (this.done) {
                    reportError = true;
                } else {
                    if (this.emitting) {
                        this.done = true;
                        AppendOnlyLinkedArrayList<Object> q = this.queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = q;
                        }
                        Object error = NotificationLite.error(t);
                        // With delayError, the error waits behind the queued items. Otherwise it
                        // is written into the first slot, so drainLoop meets it first and stops,
                        // and items queued behind it are not delivered.
                        if (this.delayError) {
                            q.add(error);
                        } else {
                            q.setFirst(error);
                        }
                        return;
                    }
                    // No emission is running, so this thread claims emitting and never releases
                    // it; no signal is delivered after the error.
                    this.done = true;
                    reportError = false;
                    this.emitting = true;
                }
            }
            if (reportError) {
                RxJavaPlugins.onError(t);
            } else {
                this.downstream.onError(t);
            }
        }
    }

    /**
     * 正在发送时把完成事件放入队列，
     * 否则直接通知下游完成。
     */
    @Override
    public void onComplete() {
        if (!this.done) {
            boolean skipFinal;
            synchronized(this) {
                if (this.done) {
                    return;
                }

                // Unlike onError, this path leaves done false. The queued complete notification is
                // what stops drainLoop when reached.
                if (this.emitting) {
                    //让queue 不为空，走到drainLoop 继续执行
                    AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = q;
                    }
                    q.add(NotificationLite.complete());
                    return;
                }
                //就调用 downstream complete;
                this.done = true;
                // emitting is kept true permanently so nothing can follow the completion.
                this.emitting = true;
                skipFinal = true;
            }
            if (skipFinal) {
                this.downstream.onComplete();
            }
        }

    }

    @Override
    public void dispose() {
        // Cancels the upstream subscription directly without sending any signal downstream.
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
