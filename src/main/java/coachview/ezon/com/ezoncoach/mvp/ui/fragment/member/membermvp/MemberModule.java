/*
 * Dagger module that supplies the fragment's view and binds MemberContract.Model to the injected
 * MemberModel. Both bindings are scoped to the activity component.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MemberModule {

        private MemberContract.View   view;

        public MemberModule(MemberContract.View   view) {
            this.view = view;
        }

        @ActivityScope
        @Provides
        MemberContract.View   provideMainView() {
            return view;
        }

        @ActivityScope
        @Provides
        MemberContract.Model MemberModel(MemberModel model) {
            return model;
        }
}
