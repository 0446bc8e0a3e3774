package data;

/** The model of the login screen; its data lives in the presenter and the store. */
public final class LoginModel {
}
