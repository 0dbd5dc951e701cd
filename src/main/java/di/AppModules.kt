package di

import com.branenex.app.analytics.analyticsModule
import com.branenex.app.data.db.dbModule
import com.branenex.app.di.appModule
import com.branenex.app.di.dataModule
import com.branenex.app.di.networkModule
import com.branenex.app.di.viewModelModule
import com.branenex.app.feature.migration.migrationModule

/** Every Koin module of the app, as App starts them. */
object AppModules {
    /**
     * All of these are started together, so a definition in one module may depend on a definition
     * in any other.
     */
    val modules = listOf(appModule, dataModule, viewModelModule, dbModule, analyticsModule, migrationModule, networkModule)
}
