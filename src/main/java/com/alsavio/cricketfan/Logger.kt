package com.alsavio.cricketfan

import timber.log.Timber

/** The error log MainActivity writes to: the message and any details on one line, through Timber. */
object Logger {
    fun e(message: String, vararg details: Any?) {
        Timber.e(listOf(message, *details).joinToString(" "))
    }
}
