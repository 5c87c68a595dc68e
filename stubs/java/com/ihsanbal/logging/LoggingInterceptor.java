// Stand-in for com.ihsanbal.logging.LoggingInterceptor (the library is not served by the registry):
// when loggable, it hands the logging to OkHttp's HttpLoggingInterceptor and writes the lines to the
// Android log under the request or response tag; otherwise it just proceeds.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    private LoggingInterceptor(Builder builder) {
        if (builder.loggable) {
            // Each line is in OkHttp's HttpLoggingInterceptor format, and lines starting with
            // "<--" go to the response tag, unlike the real library, which prints its own bordered
            // request and response blocks.
            delegate = new HttpLoggingInterceptor(message -> Log.println(builder.type,
                    message.startsWith("<--") ? builder.responseTag : builder.requestTag, message));
            delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(builder.level.name()));
        } else {
            delegate = null;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate == null ? chain.proceed(chain.request()) : delegate.intercept(chain);
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int type = Platform.INFO;
        private String requestTag;
        private String responseTag;

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
