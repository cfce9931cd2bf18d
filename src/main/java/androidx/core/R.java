package androidx.core;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int proxyResource = 2130903085;

        private attr() {
        }
    }

    public static final class color {

        public static final int channelResource = 2131034286;

        private color() {
        }
    }

    public static final class dimen {

        public static final int channelResource = 2131099876;
        public static final int IconCompatParcelizer = 2131099886;
        public static final int MediaBrowserCompat$CallbackHandler = 2131099883;
        public static final int RemoteActionCompatParcelizer = 2131099880;
        public static final int defaultResource = 2131099748;
        public static final int proxyResource = 2131099873;
        public static final int read = 2131099882;
        public static final int stubResource = 2131099747;
        public static final int write = 2131099884;
        public static final int MediaBrowserCompat = 2131099885;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int channelResource = 2131165446;
        public static final int defaultResource = 2131165438;
        public static final int proxyResource = 2131165447;
        public static final int RemoteActionCompatParcelizer = 2131165439;
        public static final int stubResource = 2131165445;

        private drawable() {
        }
    }

    public static final class id {
        public static final int channelResource = 2131230745;
        public static final int defaultResource = 2131230742;
        public static final int stubResource = 2131230746;
        public static final int proxyResource = 2131230744;
        public static final int RemoteActionCompatParcelizer = 2131230743;

        public static final int MediaBrowserCompat = 2131230747;
        public static final int MediaBrowserCompat$CallbackHandler = 2131230748;
        public static final int IconCompatParcelizer = 2131230749;
        public static final int write = 2131230750;
        public static final int read = 2131230751;

        public static final int MediaBrowserCompat$CustomActionResultReceiver = 2131230752;
        public static final int MediaBrowserCompat$CustomActionCallback = 2131230753;
        public static final int MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal = 2131230754;
        public static final int MediaBrowserCompat$ConnectionCallback = 2131230755;
        public static final int MediaBrowserCompat$ConnectionCallback$StubApi21 = 2131230756;

        public static final int MediaBrowserCompat$ItemReceiver = 2131230757;
        public static final int MediaBrowserCompat$MediaBrowserImpl = 2131230758;

        public static final int MediaBrowserCompat$ItemCallback = 2131230759;
        public static final int MediaBrowserCompat$ItemCallback$StubApi23 = 2131230760;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21 = 2131230761;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$3 = 2131230762;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$2 = 2131230763;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$4 = 2131230764;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$1 = 2131230765;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$5 = 2131230766;

        public static final int MediaBrowserCompat$MediaBrowserImplApi23 = 2131230767;
        public static final int MediaBrowserCompat$MediaBrowserImplBase = 2131230768;

        public static final int MediaBrowserCompat$MediaBrowserImplApi21$6 = 2131230769;
        public static final int MediaBrowserCompat$MediaBrowserImplApi26 = 2131230770;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$7 = 2131230771;

        public static final int MediaBrowserCompat$MediaBrowserImplBase$1 = 2131230772;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$5 = 2131230773;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$3 = 2131230774;

        public static final int MediaBrowserCompat$SubscriptionCallback$StubApi26 = 2131231720;
        public static final int MediaBrowserCompat$SubscriptionCallback$StubApi21 = 2131231721;

        public static final int MediaBrowserCompat$SearchCallback = 2131231408;

        public static final int MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection = 2131230849;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$2 = 2131230848;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$4 = 2131230846;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection$1 = 2131231120;

        public static final int MediaBrowserCompat$ServiceBinderWrapper = 2131231531;
        public static final int MediaBrowserCompat$MediaBrowserServiceCallbackImpl = 2131230855;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$6 = 2131230856;

        public static final int MediaBrowserCompat$MediaItem$1 = 2131231451;
        public static final int MediaBrowserCompat$MediaItem$Flags = 2131231528;
        public static final int MediaBrowserCompat$MediaItem = 2131231530;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection$2 = 2131231395;


        public static final int MediaBrowserCompat$SubscriptionCallback = 2131231875;
        public static final int MediaBrowserCompat$Subscription = 2131231874;

        public static final int MediaBrowserCompatApi21$SubscriptionCallbackProxy = 2131231888;
        public static final int MediaBrowserCompatApi21$SubscriptionCallback = 2131231876;
        public static final int MediaBrowserCompatApi21$ConnectionCallbackProxy = 2131231877;
        public static final int MediaBrowserCompatApi21$MediaItem = 2131231878;
        public static final int MediaBrowserCompatApi21 = 2131231879;
        public static final int MediaBrowserCompatApi21$ConnectionCallback = 2131231880;

        public static final int MediaBrowserCompatApi23$ItemCallbackProxy = 2131231881;

        public static final int MediaBrowserCompatApi23 = 2131231884;
        public static final int MediaBrowserCompatApi23$ItemCallback = 2131231885;

        public static final int MediaBrowserCompatApi26 = 2131231894;

        public static final int MediaBrowserCompat$SearchResultReceiver = 2131231450;
        private id() {
        }
    }

    public static final class integer {
        public static final int proxyResource = 2131296264;

        private integer() {
        }
    }

    public static final class layout {
        public static final int channelResource = 2131427480;
        public static final int defaultResource = 2131427467;
        public static final int proxyResource = 2131427466;

        private layout() {
        }
    }

    public static final class string {
        public static final int stubResource = 2131755768;

        private string() {
        }
    }

    public static final class style {

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] proxyResource = new int[]{16843173, 16843551, 2130903085};
        public static final int[] channelResource = new int[]{2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292};
        public static final int[] MediaBrowserCompat = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903285, 2130903293, 2130903294, 2130903295, 2130903628};
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21$2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21$1 = new int[]{16843173, 16844052};
        public static final int defaultResource = 2;
        public static final int stubResource = 0;
        public static final int IconCompatParcelizer = 0;
        public static final int MediaBrowserCompat$CallbackHandler = 4;
        public static final int MediaBrowserCompat$ConnectionCallback = 6;
        public static final int MediaBrowserCompat$ConnectionCallback$StubApi21 = 3;
        public static final int MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal = 5;
        public static final int MediaBrowserCompat$CustomActionResultReceiver = 8;
        public static final int MediaBrowserCompat$CustomActionCallback = 7;
        public static final int MediaBrowserCompat$ItemCallback = 3;
        public static final int MediaBrowserCompat$ItemReceiver = 1;
        public static final int MediaBrowserCompat$MediaBrowserImpl = 2;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21 = 0;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$3 = 4;
        public static final int MediaBrowserCompat$MediaBrowserImplBase = 3;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$1 = 0;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$5 = 10;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$3 = 11;
        public static final int MediaBrowserCompat$MediaBrowserServiceCallbackImpl = 6;
        public static final int MediaBrowserCompat$ItemCallback$StubApi23 = 9;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection = 9;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection$1 = 2;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$6 = 1;
        public static final int MediaBrowserCompat$MediaBrowserImplApi26 = 1;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$2 = 8;
        public static final int MediaBrowserCompat$MediaBrowserImplBase$4 = 5;
        public static final int RemoteActionCompatParcelizer = 1;
        public static final int read = 2;
        public static final int write = 1;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$7 = 4;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$5 = 5;
        public static final int MediaBrowserCompat$MediaBrowserImplApi21$4 = 0;
        public static final int MediaBrowserCompat$MediaBrowserImplApi23 = 7;


        private styleable() {
        }
    }
}
