/*
 * Empty base type that lets OrderMsg and RaceMsg share one declared type.
 */
package coachview.ezon.com.ezoncoach.bean.reviews;

public class AllMsg {
}
