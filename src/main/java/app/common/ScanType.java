package app.common;

public enum ScanType {
    /**
     * An enum with a single constant, 按票扫描, and nothing else.
     */
    按票扫描
}
