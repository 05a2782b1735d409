package com.tordania.base.mvvm

/**
 * Marks a screen whose @Subscribe methods the base classes register with the event bus.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RegisterEvent
