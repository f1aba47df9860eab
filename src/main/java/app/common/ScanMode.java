package app.common;

public enum ScanMode {
    /**
     * An enum with a single constant, 手动选择, and nothing else.
     */
    手动选择
}
