/*
 * Process-wide holder for one order, used to hand an order from one screen to another. The holder
 * class creates the single instance on the first getInstance call. saveOrder replaces any earlier
 * order, and getOrder returns null until one is saved.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class OrderFormSaver {



    private CoursePackage.order_simple order;//订单信息


    //单例设计模式

    private OrderFormSaver() {
    }

    private static class OrderFormSaverHolder{
        public static OrderFormSaver INSTANCE=new OrderFormSaver();
    }

    public static OrderFormSaver getInstance(){
        //该被调用的时候创建对象 并且返回
       return OrderFormSaverHolder.INSTANCE;
    }


    /**
     * 保存订单的方法
     */
    public void saveOrder(CoursePackage.order_simple order){
        this.order=order;
    }

    /**
     * 该方法用于获取保存的订单
     */
    public CoursePackage.order_simple getOrder(){
        return this.order;
    }



}
