// Stand-in for com.onesignal.Continue of the OneSignal 5 SDK (see OneSignal.java for why): wraps a
// Java consumer as the callback of an asynchronous OneSignal call.
package com.onesignal;

import java.util.function.Consumer;

public final class Continue {

    private Continue() {
    }

    public static <R> Continuation<R> with(Consumer<ContinueResult<R>> onFinished) {
        return (success, data) -> onFinished.accept(new ContinueResult<>(success, data));
    }

    public interface Continuation<R> {
        void resume(boolean success, R data);
    }

    public static final class ContinueResult<R> {
        private final boolean success;
        private final R data;

        ContinueResult(boolean success, R data) {
            this.success = success;
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        public R getData() {
            return data;
        }
    }
}
