/*
 * Dagger module that exposes the fragment's view to the graph and binds the contract's Model
 * interface to the injected MemberlistModel. Both bindings are activity-scoped, so one component
 * hands out the same instances.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MemberlistModule {

        private MemberlistContract.View   view;

        public MemberlistModule(MemberlistContract.View   view) {
            this.view = view;
        }

        @ActivityScope
        @Provides
        MemberlistContract.View   provideMainView() {
            return view;
        }

        @ActivityScope
        @Provides
        MemberlistContract.Model MemberlistModel(MemberlistModel model) {
            return model;
        }
}
