/*
 * Supplies PublishedPresenter instances for the dependency graph from a model provider and a view
 * provider.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PublishedContract;
import coachview.ezon.com.ezoncoach.mvp.model.PublishedModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PublishedPresenter_Factory implements Factory<PublishedPresenter> {
  private final Provider<PublishedModel> modelProvider;

  private final Provider<PublishedContract.View> rootViewProvider;

  public PublishedPresenter_Factory(Provider<PublishedModel> modelProvider,
      Provider<PublishedContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PublishedPresenter get() {
    // Each get builds a fresh presenter; the view provider must yield a non-null view because the
    // presenter's constructor reads its context.
    return new PublishedPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static PublishedPresenter_Factory create(Provider<PublishedModel> modelProvider,
      Provider<PublishedContract.View> rootViewProvider) {
    // Static helper with the same effect as calling the constructor directly.
    return new PublishedPresenter_Factory(modelProvider, rootViewProvider);
  }
}
