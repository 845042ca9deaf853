/*
 * Declares the Koin dependency graph for the app: ViewModels for each screen, shared services, the
 * download manager and the ad managers. Koin builds each definition on demand, and each bare get()
 * resolves a constructor argument by its parameter type from the definitions loaded into Koin.
 * Entries marked single are created once on first request and then shared, factory entries are
 * rebuilt on every request, and viewModel entries are kept per ViewModel owner. Every
 * androidContext() call requires Koin to be started with an Android context before any of these
 * definitions is resolved.
 */
package com.norsalor.videomaker.di

import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import com.norsalor.videomaker.admob.FullScreenAdController
import com.norsalor.videomaker.admob.data.AppOpenManagerImpl
import com.norsalor.videomaker.admob.data.BannerManagerImpl
import com.norsalor.videomaker.admob.data.InterManagerImpl
import com.norsalor.videomaker.admob.data.NativeManagerImpl
import com.norsalor.videomaker.admob.data.RewardedManagerImpl
import com.norsalor.videomaker.admob.domain.AppOpenManager
import com.norsalor.videomaker.admob.domain.BannerManager
import com.norsalor.videomaker.admob.domain.InterManager
import com.norsalor.videomaker.admob.domain.NativeManager
import com.norsalor.videomaker.admob.domain.RewardedManager
import com.norsalor.videomaker.presentation.base.SharedViewModel
import com.norsalor.videomaker.presentation.fragments.album.AlbumViewModel
import com.norsalor.videomaker.presentation.fragments.library.LibraryViewModel
import com.norsalor.videomaker.presentation.fragments.paywall.base.PaywallViewModel
import com.norsalor.videomaker.presentation.fragments.progress.ProgressViewModel
import com.norsalor.videomaker.presentation.fragments.quiz.QuizViewModel
import com.norsalor.videomaker.presentation.fragments.select_photo.PhotoSelectorViewModel
import com.norsalor.videomaker.presentation.fragments.shareFragment.SaveVideoViewModel
import com.norsalor.videomaker.presentation.fragments.templatePreview.VideoListViewModel
import com.norsalor.videomaker.presentation.fragments.videoEditor.VideoEditorViewModel
import com.norsalor.videomaker.presentation.fragments.video_quality.VideoQualityViewModel
import com.norsalor.videomaker.presentation.mainScreens.main.MainScreenViewModel
import com.norsalor.videomaker.presentation.mainScreens.swipeMain.SwipeMainViewModel
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateViewModel
import com.norsalor.videomaker.presentation.mainScreens.templatesGallery.TemplatesGalleryViewModel
import com.norsalor.videomaker.presentation.templatePaywall.TemplateChainViewModel
import com.norsalor.videomaker.remote_config.RemoteConfigManager
import com.norsalor.videomaker.remote_config.RemoteConfigManagerImpl
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.UserServiceProvider
import com.norsalor.videomaker.subscription.SubscriptionHelper
import com.norsalor.videomaker.trackers.ApphudTracker
import com.norsalor.videomaker.utils.NetworkChecker
import com.norsalor.videomaker.utils.SaveLoadData
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.OkHttpDownloader
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The block only registers definitions, so nothing here is constructed until something requests
 * it.
 */
val appModule = module {

    // Several ViewModels receive the app's private dataDir as a File, which Context provides only
    // from API level 24.
    viewModel { SharedViewModel(androidContext().dataDir) }
    viewModel { LibraryViewModel(get(), get(), get()) }
    // The app name is read from string resources each time this ViewModel is created, so it uses
    // the resource configuration active at that moment.
    viewModel { AlbumViewModel(androidContext().getString(R.string.app_name)) }
    viewModel { VideoListViewModel(androidContext().dataDir, get()) }
    viewModel { PaywallViewModel() }
    viewModel { PhotoSelectorViewModel(androidContext().dataDir, androidContext().resources) }
    viewModel { SaveVideoViewModel(get()) }
    viewModel { VideoEditorViewModel() }
    viewModel { VideoQualityViewModel() }
    // The three arguments mix a type-resolved dependency with the ContentResolver and app name
    // taken straight from the context.
    viewModel { ProgressViewModel(get(), androidContext().contentResolver, androidContext().getString(R.string.app_name)) }
    viewModel { QuizViewModel(get()) }
    viewModel { TemplateChainViewModel(androidContext().dataDir, get()) }
    viewModel { MainScreenViewModel(get(), get(), androidContext().getString(R.string.app_name), get(), androidContext().dataDir) }
    viewModel { ModalTemplateViewModel(androidContext().dataDir, get(), get(), get()) }
    viewModel { TemplatesGalleryViewModel(get(), get(), get(), androidContext().dataDir) }
    viewModel { SwipeMainViewModel(get(), get(), get(), androidContext().dataDir) }

    // The service object is read from UserServiceProvider once, on first resolution, and that same
    // instance is returned afterwards.
    single<UserService> { UserServiceProvider.service }
    single { SaveLoadData(get()) }

    // Each injection builds a separate DownloadManager with its own pool of three threads. Using
    // the application context means the manager holds no Activity reference.
    factory {
        val context = androidContext().applicationContext
        DownloadManager.Builder().context(context)
            .downloader(OkHttpDownloader.create())
            .threadPoolSize(3)
            .build()
    }

    // Unlike the other definitions, this reads the static MyApplication.instance on each
    // resolution rather than the Koin-provided context.
    factory { NetworkChecker(MyApplication.instance) }
    single { ApphudTracker(get()) }
    single<RemoteConfigManager> { RemoteConfigManagerImpl(get()) }
    single { SubscriptionHelper(get(), get()) }

    // Ad managers are bound to their interfaces, so consumers requesting the interface type
    // receive these shared implementations.
    single<AppOpenManager> { AppOpenManagerImpl(get(), get()) }
    single<BannerManager> { BannerManagerImpl() }
    single<InterManager> { InterManagerImpl(get(), get()) }
    single<NativeManager> { NativeManagerImpl(get(), get()) }
    single<RewardedManager> { RewardedManagerImpl(get(), get()) }
    // The controller's three dependencies are resolved by type when it is first requested, then
    // kept for the life of Koin.
    single { FullScreenAdController(get(), get(), get()) }
}
