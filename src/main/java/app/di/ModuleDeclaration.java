package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import app.ads3.AdController;
import app.ads3.AdHolder;
import app.ads3.AppOpenAdHost;
import app.ads3.InterstitialAdHost;
import app.ads3.NativeAdHost;
import app.ads3.NativeAdPresenter;
import app.bare.BareViewModel;
import app.base.EditorStateViewModel;
import app.billing.SubscriptionHelper;
import app.empty.EmptyViewModel;
import app.paywall.PaywallViewModel;
import app.remoteconfig.RemoteConfigSource;
import app.storage.NetworkChecker;
import app.storage.PrefsStore;
import app.tracking.ApphudTracker;

import com.norsalor.videomaker.advertisement.FullScreenAdController;
import com.norsalor.videomaker.presentation.fragments.album.AlbumViewModel;
import com.norsalor.videomaker.presentation.fragments.progress.RenderProgressViewModel;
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

import mf.l0_2;

import app.callbacks.d_2;
import app.callbacks.e_2;

import ui.home.HomeViewModel;

import wk.c_2;

import zf.l_2;
import zf.p_2;

/**
 * Declares every binding of the app module. Its single instance is handed to b_2.b in AppModule,
 * and invoke passes the module straight on to declare.
 */
final class ModuleDeclaration extends t_2 implements l_2 {
    /**
     * Has no fields, so one shared instance can serve every build of the module.
     */
    public static final ModuleDeclaration instance = new ModuleDeclaration();

    ModuleDeclaration() {
        super(1);
    }

    /**
     * Every block below follows one pattern. It takes a factory object and the scope from c_2.e,
     * keys the definition by the class given to k0_2.b, wraps it and adds it to module. Factories
     * here look entries up by that same key class. Ad entries are keyed by their interface, for
     * example AdController, not by the implementation class the factory returns. The wrapper must
     * match the kind: rk.a_2 goes with Factory and rk.d_2 with Singleton.
     */
    public final void declare(tk.a_2 module) {
        r_2.f(module, "$this$module");
        // Shared by every Factory-kind entry below. That includes the f_2 and NetworkChecker
        // entries, which sit among the singletons; a copied block must take the right kind.
        d_2 kind = d_2.Factory;
        {
            // EditorStateViewModel is built from the app data directory alone and resolves no
            // other entry.
            t_2 definition = DataDirStoreFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(EditorStateViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // HomeViewModel needs UserService, NetworkChecker and PrefsStore, all declared further
            // down in this method.
            t_2 definition = SummaryViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(HomeViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // AlbumViewModel takes only the derived app name, so this entry resolves nothing from
            // the scope.
            t_2 definition = AlbumViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(AlbumViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // TemplatePreviewViewModel gets the data directory and an f_2 from the Factory-kind
            // entry declared further down.
            t_2 definition = TemplatePreviewViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(TemplatePreviewViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // PaywallViewModel is built by BasicViewModelFactory with no arguments.
            t_2 definition = BasicViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(PaywallViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // SelectPhotoViewModel takes the data directory and the app Resources, and no other
            // entry.
            t_2 definition = SelectPhotoViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(SelectPhotoViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // ShareViewModel depends only on the UserService singleton.
            t_2 definition = ShareViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(ShareViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // BareViewModel takes no arguments.
            t_2 definition = BareInstanceFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(BareViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // EmptyViewModel takes no arguments.
            t_2 definition = EmptyInstanceFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(EmptyViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // RenderProgressViewModel resolves f_2 and reads the ContentResolver and the app name
            // from the context.
            t_2 definition = ProgressViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(RenderProgressViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // TemplateChainViewModelFactory serves TemplateDownloadViewModel. Callers use the
            // class key, not the factory name.
            t_2 definition = TemplateChainViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(TemplateDownloadViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // MainViewModel pulls UserService, NetworkChecker and f_2, plus the app name and the
            // data directory.
            t_2 definition = MainViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(MainViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // TemplateViewModel needs the data directory, f_2, UserService and NetworkChecker.
            t_2 definition = TemplateViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(TemplateViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // TemplatesGalleryViewModel takes the same four inputs as TemplateViewModel in another
            // constructor order.
            t_2 definition = TemplatesGalleryViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(TemplatesGalleryViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // SwipeMainViewModel takes the same inputs, in the same order, as
            // TemplatesGalleryViewModel.
            t_2 definition = SwipeMainViewModelFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(SwipeMainViewModel.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        // Singletons are also queued for eager creation when the module asks for it.
        {
            // UserService is whatever UserServiceProvider.INSTANCE.getService() returns; this
            // entry adds no configuration of its own.
            t_2 definition = UserServiceFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(UserService.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            // PrefsStore needs Context from the scope. HomeViewModel is its only consumer in this
            // module.
            t_2 definition = ContextHelperFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(PrefsStore.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            // f_2 uses the Factory kind and the rk.a_2 wrapper, unlike the singleton blocks around
            // it.
            t_2 definition = DownloadManagerFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(z8.f_2.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            // NetworkChecker is also Factory kind. It is resolved by several view models and by
            // five of the ad entries.
            t_2 definition = AppRepositoryFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(NetworkChecker.class), null, (p_2) definition, (d_2) kind, (List) emptyList);
            rk.a_2 instanceFactory = new rk.a_2(beanDefinition);
            module.f((rk.a_2) instanceFactory);
            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = ContextStoreFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // SubscriptionHelper takes this tracker, so ApphudTracker must not come to depend on
            // SubscriptionHelper or RemoteConfigSource, or resolution would loop.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(ApphudTracker.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = ManagerFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // Chain: RemoteConfigSource needs SubscriptionHelper, which needs ApphudTracker; both
            // of those also take Context.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(RemoteConfigSource.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = ContextAndStoreFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // SubscriptionHelper takes Context and the ApphudTracker singleton declared above.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(SubscriptionHelper.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = ConfigRepositoryFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // The AdController key is served by AppOpenAdManager, and FullScreenAdController
            // resolves it through this key.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(AdController.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = DefaultRepositoryFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // AdHolder is a NativeAdSlot with no dependencies.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(AdHolder.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = WrappedRepositoryFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // Lookups of AppOpenAdHost get an InterstitialAdManager, so code wanting that concrete
            // class must go through this key.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(AppOpenAdHost.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = ContextRepositoryFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // NativeAdHost is served by NativeAdManager, built with Context and NetworkChecker.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(NativeAdHost.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = ContextConfigFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // NativeAdPresenter is served by NativeAdLoader, a separate singleton with the same
            // two inputs as the NativeAdHost entry.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(NativeAdPresenter.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = ClientRepositoryFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // Lookups of InterstitialAdHost get a RewardedAdManager.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(InterstitialAdHost.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
        {
            t_2 definition = AdControllerFactory.instance;
            c_2.a_2 companion = c_2.e;
            vk.c_2 scope = companion.a();
            List emptyList = nf.r_2.k();
            // FullScreenAdController combines the three ad singletons above. Because it is a
            // singleton, it keeps the instances it received when it was created.
            ok.a_2 beanDefinition = new ok.a_2((vk.c_2) scope, k0_2.b(FullScreenAdController.class), null, (p_2) definition, (d_2) d_2.Singleton, (List) emptyList);
            rk.d_2 instanceFactory = new rk.d_2(beanDefinition);
            module.f((rk.d_2) instanceFactory);
            if (module.e()) {
                module.g(instanceFactory);
            }

            new e_2(module, instanceFactory);
        }
    }

    @Override
    public Object invoke(Object module) {
        this.declare((tk.a_2) module);
        return l0_2.a;
    }
}
