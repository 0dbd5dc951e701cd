package com.branenex.app.di

import com.branenex.app.feature.account.AccountViewModel
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.downloaded.DownloadedViewModel
import com.branenex.app.feature.login.LoginViewModel
import com.branenex.app.feature.magazines.MagazineListViewModel
import com.branenex.app.feature.reader.ReaderViewModel
import com.branenex.app.feature.saved.FavoriteSyncUseCase
import com.branenex.app.feature.saved.SavedViewModel
import app.events.MagazineRepository
import app.events.SuspendTrigger
import app.intro.AnalyticsHolder
import app.intro.PrefsHolder
import readerfont.ReaderFontStore
import app.readerfont.WordCountCalculator
import repository.AccountRepository
import repository.AuthRepository
import repository.CategoryRepository
import repository.FavoriteQueueRepository
import repository.FavoriteRepository
import repository.Preferences
import repository.ProductInfoRepo
import repository.ProductRepository
import repository.UserRepository
import orders.OrdersRepo
import orders.OrdersViewModel
import downloads.DownloadRepository
import product.ProductViewModel
import subscription.SubscriptionViewModel
import settings.SettingsViewModel
import analytics.Analytics
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel block is a factory: Koin resolves its get calls only when a screen first asks for
 * that type, so a missing definition fails then, not at startup. The order of blocks has no
 * effect.
 */
val viewModelModule = module {
    // PrefsHolder is registered as a ViewModel, so each owner keeps one instance across
    // configuration changes instead of sharing a single app-wide one.
    viewModel {
        PrefsHolder(get<Preferences>())
    }
    // MagazineListViewModel and ReaderViewModel both receive DownloadUseCase, so download logic
    // stays in one type for the list and the reader.
    viewModel {
        MagazineListViewModel(
            magazineRepository = get<MagazineRepository>(),
            categoryRepository = get<CategoryRepository>(),
            downloadRepo = get<DownloadRepository>(),
            analytics = get<Analytics>(),
            downloadUseCase = get<DownloadUseCase>()
        )
    }
    viewModel {
        LoginViewModel(
            authRepository = get<AuthRepository>(),
            preferences = get<Preferences>(),
            userRepository = get<UserRepository>(),
            analytics = get<Analytics>()
        )
    }
    viewModel {
        ProductViewModel(
            productRepository = get<ProductRepository>(),
            analytics = get<Analytics>()
        )
    }
    // SavedViewModel and ReaderViewModel both get FavoriteQueueRepository or FavoriteSyncUseCase,
    // so favorites changed in either screen pass through the same sync path.
    viewModel {
        SavedViewModel(
            favoriteRepository = get<FavoriteRepository>(),
            favoriteQueue     = get<FavoriteQueueRepository>(),
            syncUseCase       = get<FavoriteSyncUseCase>(),
            wordCountCalc     = get<WordCountCalculator>()
        )
    }
    viewModel {
        DownloadedViewModel(
            downloadRepository = get<DownloadRepository>(),
            magazineRepository = get<MagazineRepository>(),
            analytics = get<Analytics>(),
            productInfoRepo = get<ProductInfoRepo>()
        )
    }
    viewModel {
        OrdersViewModel(
            orderRepo = get<OrdersRepo>(),
            downloadRepo = get<DownloadRepository>()
        )
    }
    // AccountViewModel needs the most repositories here, so adding a dependency to any of them
    // changes how this block resolves.
    viewModel {
        AccountViewModel(
            preferences = get<Preferences>(),
            accountRepository = get<AccountRepository>(),
            favoriteRepository = get<FavoriteRepository>(),
            downloadRepository = get<DownloadRepository>(),
            suspendTrigger = get<SuspendTrigger>(),
            categoryRepository = get<CategoryRepository>(),
            analytics = get<Analytics>()
        )
    }
    // Analytics is resolved twice and passed by position, so these two arguments must stay in the
    // constructor's own parameter order.
    viewModel {
        ReaderViewModel(
            favoriteRepository  = get<FavoriteRepository>(),
            get<Analytics>(),
            productRepo         = get<ProductInfoRepo>(),
            magazineRepository  = get<MagazineRepository>(),
            syncUseCase         = get<FavoriteSyncUseCase>(),
            downloadUseCase     = get<DownloadUseCase>(),
            get<Analytics>(),
            downloadRepo        = get<DownloadRepository>(),
            wordCountCalc       = get<WordCountCalculator>(),
            readerFontStore     = get<ReaderFontStore>()
        )
    }
    viewModel {
        SettingsViewModel(analytics = get<Analytics>())
    }
    // AnalyticsHolder, like PrefsHolder, gets the ViewModel lifecycle only so screens can obtain
    // Analytics through the viewModel lookup.
    viewModel {
        AnalyticsHolder(analytics = get<Analytics>())
    }
    viewModel {
        SubscriptionViewModel(
            preferences = get<Preferences>(),
            analytics = get<Analytics>()
        )
    }
}
