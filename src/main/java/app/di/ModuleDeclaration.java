/*
 * Lists every definition in the app's Koin module. It registers the view models, a DownloadManager
 * and a NetworkChecker with factory kind, then the shared services with singleton kind. Koin calls
 * invoke on the Module being built. declare repeats one pattern per entry: take a factory object,
 * wrap it in a BeanDefinition keyed by class in the root scope, wrap that in an instance factory,
 * and index it under its primary type. The scope.get calls in the factories go through that index,
 * so each type they resolve must be declared here or registered by the Koin setup, as Context must
 * be.
 */
package app.di;

import com.coolerfall.download.DownloadManager;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads3.AdController;
import app.ads3.AdHolder;
import app.ads3.AppOpenAdHost;
import app.ads3.InterstitialAdHost;
import app.ads3.NativeAdHost;
import app.ads3.NativeAdPresenter;
import com.norsalor.videomaker.presentation.fragments.videoEditor.VideoEditorViewModel;
import app.base.EditorStateViewModel;
import app.billing.SubscriptionHelper;
import com.norsalor.videomaker.presentation.fragments.video_quality.VideoQualityViewModel;
import app.paywall.PaywallViewModel;
import app.remoteconfig.RemoteConfigSource;
import app.storage.NetworkChecker;
import app.storage.PrefsStore;
import com.norsalor.videomaker.trackers.ApphudTracker;

import com.norsalor.videomaker.advertisement.FullScreenAdController;
import com.norsalor.videomaker.presentation.fragments.album.AlbumViewModel;
import com.norsalor.videomaker.presentation.fragments.progress.RenderProgressViewModel;
import com.norsalor.videomaker.presentation.fragments.quiz.QuizViewModel;
import com.norsalor.videomaker.presentation.fragments.select_photo.SelectPhotoViewModel;
import com.norsalor.videomaker.presentation.fragments.shareFragment.ShareViewModel;
import com.norsalor.videomaker.presentation.fragments.templateChain.TemplateDownloadViewModel;
import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewViewModel;
import com.norsalor.videomaker.presentation.mainScreens.main.MainViewModel;
import com.norsalor.videomaker.presentation.mainScreens.swipeMain.SwipeMainViewModel;
import com.norsalor.videomaker.presentation.mainScreens.template.TemplateViewModel;
import com.norsalor.videomaker.presentation.mainScreens.templatesGallery.TemplatesGalleryViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

import ui.home.HomeViewModel;

import org.koin.core.registry.ScopeRegistry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A one-argument function over Module. AppModule hands the shared instance to module(...), which
 * runs it once while building the module.
 */
final class ModuleDeclaration extends Lambda implements Function1 {
    public static final ModuleDeclaration instance = new ModuleDeclaration();

    ModuleDeclaration() {
        super(1);
    }

    /**
     * Order of registration does not matter for dependencies: an entry's factory runs only when
     * something first resolves it, by which time every entry is already indexed.
     */
    public final void declare(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // This local kind serves every view model entry plus DownloadManager and NetworkChecker.
        // Factory kind means each get calls the definition function again and returns a new
        // object, never a cached one.
        Kind kind = Kind.Factory;
        {
            // The static instance supplies the create logic. BeanDefinition stores it as the
            // Function2 that Koin calls with the resolving scope and the parameters.
            Lambda definition = DataDirStoreFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            // The root scope qualifier places the entry in the container's root scope, which is
            // where the scope.get calls in these factories look.
            StringQualifier scope = companion.getRootScopeQualifier();
            // An empty secondary-type list means the entry is found only by its exact primary
            // class, not by a supertype or an interface it implements.
            List emptyList = CollectionsKt.emptyList();
            // The arguments are the scope qualifier, the primary class, a null qualifier (lookups
            // pass null to match), the definition function, the kind and the secondary types.
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(EditorStateViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            // FactoryInstanceFactory caches no value, so each resolution invokes
            // DataDirStoreFactory again and returns a fresh EditorStateViewModel.
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            // Adds the entry to the module's mapping under a key built from the class, the null
            // qualifier and the root scope qualifier. Without this step, get for the class finds
            // nothing.
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            // KoinDefinition pairs the module with the instance factory for further DSL calls such
            // as binding extra types. Nothing is chained onto it here, so the entry keeps only its
            // primary type.
            new KoinDefinition(module, instanceFactory);
        }
        {
            // HomeViewModel gets the shared UserService and PrefsStore plus a NetworkChecker built
            // just for it.
            Lambda definition = SummaryViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // AlbumViewModel is built from the app name cut at the first colon, a new instance per
            // request.
            Lambda definition = AlbumViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(AlbumViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // TemplatePreviewViewModel receives the data directory and its own DownloadManager,
            // because the manager entry further down also has factory kind.
            Lambda definition = TemplatePreviewViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(TemplatePreviewViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // PaywallViewModel takes no dependencies. The factory kind still means every request
            // yields a separate object.
            Lambda definition = BasicViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(PaywallViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // SelectPhotoViewModel reads only the data directory and Resources from the Android
            // context, so it resolves no other entry here.
            Lambda definition = SelectPhotoViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(SelectPhotoViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // ShareViewModel depends only on the UserService singleton, so every instance talks
            // through the same service object.
            Lambda definition = ShareViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(ShareViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // VideoEditorViewModel has no dependencies and is created fresh on each request.
            Lambda definition = BareInstanceFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(VideoEditorViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // VideoQualityViewModel has no dependencies and is created fresh on each request.
            Lambda definition = EmptyInstanceFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(VideoQualityViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // RenderProgressViewModel receives a new DownloadManager, the ContentResolver and the
            // trimmed app name.
            Lambda definition = ProgressViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(RenderProgressViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // TemplateDownloadViewModel takes the same two inputs as the preview view model, data
            // directory then manager, each instance with its own manager.
            Lambda definition = TemplateChainViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(TemplateDownloadViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // MainViewModel has the widest dependency set in this list: UserService,
            // NetworkChecker, app name, DownloadManager and data directory.
            Lambda definition = MainViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // TemplateViewModel takes the folder first. Its factory resolves the manager, the
            // service and the checker after reading the directory.
            Lambda definition = TemplateViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(TemplateViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // TemplatesGalleryViewModel resolves the same four inputs as the template view model,
            // but passes them with the folder last.
            Lambda definition = TemplatesGalleryViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(TemplatesGalleryViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // SwipeMainViewModel uses the gallery's argument order: service, checker, manager,
            // folder.
            Lambda definition = SwipeMainViewModelFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(SwipeMainViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // QuizViewModel takes a SaveLoadData built from the Context.
            Lambda definition = QuizViewModelFactory.instance;
            // Same factory-kind registration as the view models above, keyed by QuizViewModel.
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(QuizViewModel.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        // Singletons are also queued for eager creation when the module asks for it.
        {
            // The UserService singleton comes from UserServiceProvider once. The view models in
            // these files that take a UserService then all share that result.
            Lambda definition = UserServiceFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            // Kind.Singleton, rather than the local kind, marks this entry for caching.
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(UserService.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            // SingleInstanceFactory builds the value on the first get and returns it afterwards. A
            // create that throws leaves nothing cached, so the next get tries again.
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            // get_createdAtStart reports the flag given to module(...). AppModule passes false, so
            // this entry is built on its first get.
            if (module.get_createdAtStart()) {
                // Queues the factory so that Koin builds it while the container starts, rather
                // than on first use.
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // PrefsStore is a singleton built from the Koin-held Context.
            Lambda definition = ContextHelperFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(PrefsStore.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // DownloadManager uses the shared factory kind, so every view model that resolves one
            // gets a separately built manager with the same configuration.
            Lambda definition = DownloadManagerFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(DownloadManager.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // NetworkChecker also has factory kind. Each consumer, the ad singletons included,
            // receives a distinct checker.
            Lambda definition = AppRepositoryFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, (Function2) definition, (Kind) kind, (List) emptyList);
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
            module.indexPrimaryType((FactoryInstanceFactory) instanceFactory);
            new KoinDefinition(module, instanceFactory);
        }
        {
            // ApphudTracker singleton, created from Context and then shared by SubscriptionHelper.
            Lambda definition = ContextStoreFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(ApphudTracker.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // RemoteConfigSource is bound to a RemoteConfigRepository singleton. Resolving it
            // pulls in SubscriptionHelper, ApphudTracker and Context in turn.
            Lambda definition = ManagerFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(RemoteConfigSource.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // SubscriptionHelper singleton, built from Context and the ApphudTracker singleton.
            Lambda definition = ContextAndStoreFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(SubscriptionHelper.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // AdController is backed by an AppOpenAdManager singleton built from Context and a
            // NetworkChecker.
            Lambda definition = ConfigRepositoryFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(AdController.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // AdHolder is backed by a NativeAdSlot singleton that needs nothing from the scope.
            Lambda definition = DefaultRepositoryFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(AdHolder.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // AppOpenAdHost is backed by an InterstitialAdManager singleton whose only input is a
            // NetworkChecker.
            Lambda definition = WrappedRepositoryFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(AppOpenAdHost.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // NativeAdHost is backed by a NativeAdManager singleton built from Context and a
            // NetworkChecker.
            Lambda definition = ContextRepositoryFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(NativeAdHost.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // NativeAdPresenter is backed by a NativeAdLoader singleton with the same two inputs,
            // but it is a separate object.
            Lambda definition = ContextConfigFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(NativeAdPresenter.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // InterstitialAdHost is backed by a RewardedAdManager singleton whose only input is a
            // NetworkChecker.
            Lambda definition = ClientRepositoryFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(InterstitialAdHost.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
        {
            // FullScreenAdController combines the AdController, AppOpenAdHost and
            // InterstitialAdHost singletons above. Any of them not yet built are created during
            // its first resolution.
            Lambda definition = AdControllerFactory.instance;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            StringQualifier scope = companion.getRootScopeQualifier();
            List emptyList = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition((StringQualifier) scope, Reflection.getOrCreateKotlinClass(FullScreenAdController.class), null, (Function2) definition, (Kind) Kind.Singleton, (List) emptyList);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType((SingleInstanceFactory) instanceFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(instanceFactory);
            }

            new KoinDefinition(module, instanceFactory);
        }
    }

    @Override
    public Object invoke(Object module) {
        // The module is built as a side effect on the Module passed in. The Unit result satisfies
        // Function1's return type.
        this.declare((Module) module);
        return Unit.INSTANCE;
    }
}
