// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): the error handler injected into
// presenters (the app handles errors in its own subscribers, so no member is called on it).
package me.jessyan.rxerrorhandler.core;

public final class RxErrorHandler {
}
