/*
 * Provides CommentDetailContract.View by calling provideMainView() on the CommentDetailModule it
 * holds. That module method returns the view given to the module's constructor.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.CommentDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentDetailModule_ProvideMainViewFactory implements Factory<CommentDetailContract.View> {
  private final CommentDetailModule module;

  public CommentDetailModule_ProvideMainViewFactory(CommentDetailModule module) {
    this.module = module;
  }

  @Override
  public CommentDetailContract.View get() {
    // A module built with a null view makes this throw NullPointerException. There is no caching,
    // so each call asks the module again.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentDetailModule_ProvideMainViewFactory create(CommentDetailModule module) {
    return new CommentDetailModule_ProvideMainViewFactory(module);
  }
}
