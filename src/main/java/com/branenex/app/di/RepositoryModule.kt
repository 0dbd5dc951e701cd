/*
 * Declares the Koin module that builds the app's data layer: repositories, data sources, mappers
 * and two use cases, each registered as a singleton. Koin creates each instance the first time
 * something asks for its bound type, then reuses it. Each get() resolves a constructor argument
 * from the graph by that parameter's type.
 */
package com.branenex.app.di

import cache.CachePreferences
import cache.CachePreferencesImpl
import cache.CategoryMapper
import cache.ProductMapper
import com.branenex.app.data.datasource.CategoryDataSource
import com.branenex.app.data.datasource.ProductDataSource
import com.branenex.app.data.repository.AccountRepoImpl
import com.branenex.app.data.repository.CategoryRepositoryImpl
import com.branenex.app.data.repository.DeepLinkRepoImpl
import com.branenex.app.data.repository.FavoriteQueueRepoImpl
import com.branenex.app.data.repository.ForgotPasswordRepository
import com.branenex.app.data.repository.LoginRepoImpl
import com.branenex.app.data.repository.ProductInfoRepoImpl
import com.branenex.app.data.repository.SavedRepoImpl
import repository.AccountRepository
import repository.CategoryRepository
import repository.DeepLinkRepository
import repository.FavoriteQueueRepository
import repository.FavoriteRepository
import repository.ForgotPasswordRepo
import repository.LoginRepository
import domain.Preferences
import domain.PreferencesImpl
import repository.ProductInfoRepo
import domain.UserSettingsRepo
import domain.UserSettingsRepoImpl
import app.events.MagazineRepository
import app.events.SuspendTrigger
import com.branenex.app.feature.account.orders.OrdersRepo
import com.branenex.app.feature.account.orders.OrdersRepoImpl
import repository.DownloadRepository
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.downloaded.DownloadedRepoImpl
import com.branenex.app.feature.magazines.MagazineIssuesRepoImpl
import com.branenex.app.feature.magazines.ProductRepositoryImpl
import com.branenex.app.feature.saved.FavoriteSyncUseCase
import readerfont.ReaderConfig
import util.resolve
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every get() below must find a binding in some loaded module, or resolution throws when that
 * singleton is first created rather than at startup.
 */
val dataModule = module {
    single<Preferences> { PreferencesImpl(get()) }
    single<CachePreferences> { CachePreferencesImpl(get()) }
    // The six arguments are matched by their parameter types. A reorder needs no change here as
    // long as each type still resolves to a single binding.
    single<MagazineRepository> {
        MagazineIssuesRepoImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single<LoginRepository> { LoginRepoImpl(get()) }
    single<ForgotPasswordRepo> { ForgotPasswordRepository(get()) }
    single<CategoryRepository> { CategoryRepositoryImpl(get(), get(), get()) }
    // The second argument only matches a binding declared with the "aupub-folder" qualifier. An
    // unqualified binding of the same type is not used.
    single<DownloadRepository> { DownloadedRepoImpl(get(), get(named("aupub-folder"))) }
    single<FavoriteRepository> { SavedRepoImpl(get(), get(), get()) }
    single<UserSettingsRepo> { UserSettingsRepoImpl(resolve()) }
    single<AccountRepository> { AccountRepoImpl(get()) }
    single<FavoriteQueueRepository> { FavoriteQueueRepoImpl(get(), get(), get()) }
    single<DeepLinkRepository> { DeepLinkRepoImpl(get()) }
    // Binds ReaderConfig under its own class, so it is shared like the interface bindings
    // above.
    single { ReaderConfig() }

    single<CategoryDataSource> { CategoryDataSource(get(), get()) }
    single<CategoryMapper> { CategoryMapper() }
    // Only the SuspendTrigger type is registered here, so asking Koin for ProductRepositoryImpl
    // directly finds nothing from this line.
    single<SuspendTrigger> { ProductRepositoryImpl(get(), get()) }
    single<ProductInfoRepo> { ProductInfoRepoImpl(get()) }
    single<OrdersRepo> { OrdersRepoImpl(get()) }
    // Data sources and mappers are singletons too, so every repository that receives one shares
    // the same instance.
    single<ProductDataSource> {
        ProductDataSource(
            get(),
            get(),
            get(),
        )
    }
    single<ProductMapper> { ProductMapper() }

    // Being a single, one FavoriteSyncUseCase and any state it holds is shared by all callers.
    single<FavoriteSyncUseCase> {
        FavoriteSyncUseCase(
            get(),
            get(),
            get(),
        )
    }

    single<DownloadUseCase> {
        DownloadUseCase(
            get()
        )
    }
}
