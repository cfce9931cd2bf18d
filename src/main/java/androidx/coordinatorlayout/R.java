package androidx.coordinatorlayout;

public final class R {
    private R() {
    }

    public static final class attr {

        public static final int proxyResource = 2130903191;

        private attr() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {

        public static final int proxyResource = 2131820930;

        private style() {
        }
    }

    public static final class styleable {

        public static final int[] defaultResource = new int[]{16843173, 16843551, 2130903085};
        public static final int[] channelResource = new int[]{2130903327, 2130903545};
        public static final int[] proxyResource = new int[]{16842931, 2130903332, 2130903333, 2130903334, 2130903381, 2130903391, 2130903392};
        //MediaBrowserCompat$ConnectionCallback
        public static final int[] MediaBrowserCompat$ConnectionCallback = new int[]{2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292
        };

        //MediaBrowserCompat$CustomActionResultReceiver
        public static final int[] MediaBrowserCompat$CustomActionResultReceiver = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903285, 2130903293, 2130903294, 2130903295, 2130903628
        };

        //MediaBrowserCompat$ConnectionCallback$StubApi21
        public static final int[] MediaBrowserCompat$ConnectionCallback$StubApi21 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };

        //MediaBrowserCompat$ItemCallback
        public static final int[] MediaBrowserCompat$ItemCallback = new int[]{16843173, 16844052};
        public static final int stubResource = 1;
        public static final int IconCompatParcelizer = 2;
        public static final int MediaBrowserCompat = 4;
        public static final int MediaBrowserCompat$CallbackHandler = 5;
        public static final int MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal = 1;
        public static final int MediaBrowserCompat$CustomActionCallback = 0;
        public static final int RemoteActionCompatParcelizer = 0;
        public static final int read = 6;
        public static final int write = 3;

        private styleable() {
        }
    }
}
