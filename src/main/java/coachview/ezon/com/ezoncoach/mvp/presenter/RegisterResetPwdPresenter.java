/*
 * Declares a presenter with no members that extends raw BasePresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

public class RegisterResetPwdPresenter extends BasePresenter{
}
