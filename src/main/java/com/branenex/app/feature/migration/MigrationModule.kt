/*
 * Registers both migration classes as Koin singletons, each built from three injected
 * dependencies.
 */
package com.branenex.app.feature.migration

import org.koin.dsl.module

val migrationModule =
    module {
        single { AppMigration1(get(), get(), get()) }
        single { AppMigrationManager(get(), get(), get()) }
    }
