package com.cloud.annotation

/** Gives a page (Activity or Fragment) the name it is tracked under. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TrackPage(val name: String)

/** A fragment that is never tracked as a page of its own. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NoNameFragment

/** A fragment that fills the screen and is tracked as a page. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class FullScreenFragment
