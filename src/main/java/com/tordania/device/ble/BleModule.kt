/*
 * A Hilt module in the singleton component. It provides a single RxBleClient for the app, created
 * from the application context so that it holds no activity.
 */
package com.tordania.device.ble

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Bluetooth client the scan screen asks its permissions from.
 */
@Module
@InstallIn(SingletonComponent::class)
object BleModule {
    @Provides
    @Singleton
    fun bleClient(@ApplicationContext context: Context): RxBleClient = RxBleClient.create(context)
}
