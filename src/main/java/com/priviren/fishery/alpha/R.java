package com.priviren.fishery.alpha;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int new_logo1 = 2131361792;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131427344;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_PelagicAlpha = 2131492873;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131623936;
        public static int data_extraction_rules = 2131623937;
        public static int update_file_paths = 2131623938;

        private xml() {
        }
    }
}
