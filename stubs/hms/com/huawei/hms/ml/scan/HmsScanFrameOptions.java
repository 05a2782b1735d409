// Plain stand-in for the Huawei HMS Scan Kit, written from the callers in this tree.
package com.huawei.hms.ml.scan;

public class HmsScanFrameOptions {

    HmsScanFrameOptions() {
    }

    public static class Creator {
        public Creator setHmsScanTypes(int type, int... moreTypes) {
            return this;
        }

        public Creator setMultiMode(boolean multiMode) {
            return this;
        }

        public Creator setParseResult(boolean parseResult) {
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanFrameOptions create() {
            return new HmsScanFrameOptions();
        }
    }
}
