package entity;

/** The start screen's configuration; it holds nothing of its own. */
public final class ConfigEntity {
}
