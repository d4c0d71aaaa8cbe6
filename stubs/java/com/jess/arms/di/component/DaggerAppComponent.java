// Stand-in for MVPArms (com.jess.arms): AppComponent written by hand in Dagger's generated shape;
// one instance of each provision per application, made on first use.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Application> applicationProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<Gson> gsonProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    private static <T> Provider<T> single(Provider<T> factory) {
        return DoubleCheck.provider(factory);
    }

    private void initialize(final Builder builder) {
        this.applicationProvider = InstanceFactory.create(builder.application);
        this.appManagerProvider = single(() -> new AppManager(applicationProvider.get()));
        // MVPArms gives its RepositoryManager injected Retrofit and RxCache; here it is made with
        // no arguments and holds neither.
        this.repositoryManagerProvider = single(RepositoryManager::new);
        this.rxErrorHandlerProvider = single(RxErrorHandler::new);
        // MVPArms injects a loading strategy into ImageLoader; this one is empty.
        this.imageLoaderProvider = single(ImageLoader::new);
        // A default Gson, without the GsonBuilder options that MVPArms's AppModule applies.
        this.gsonProvider = single(Gson::new);
    }

    @Override public Application application() { return applicationProvider.get(); }
    @Override public AppManager appManager() { return appManagerProvider.get(); }
    @Override public IRepositoryManager repositoryManager() { return repositoryManagerProvider.get(); }
    @Override public RxErrorHandler rxErrorHandler() { return rxErrorHandlerProvider.get(); }
    @Override public ImageLoader imageLoader() { return imageLoaderProvider.get(); }
    @Override public Gson gson() { return gsonProvider.get(); }

    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
