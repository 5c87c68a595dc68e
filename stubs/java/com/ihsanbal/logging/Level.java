// Stand-in for com.ihsanbal.logging.Level (the LoggingInterceptor library is not served by the
// registry): the level the app uses, named as in OkHttp's HttpLoggingInterceptor.Level.
package com.ihsanbal.logging;

public enum Level {
    BASIC
}
