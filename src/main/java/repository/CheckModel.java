package repository;

/** The model of the start screen; its data lives in the presenter and the store. */
public final class CheckModel {
}
