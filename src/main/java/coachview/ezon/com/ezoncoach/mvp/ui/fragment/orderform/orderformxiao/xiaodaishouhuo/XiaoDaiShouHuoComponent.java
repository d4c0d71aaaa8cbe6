/*
 * Declares an interface with no members or annotations, so it sets up no bindings.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaishouhuo;

public interface XiaoDaiShouHuoComponent {
}
