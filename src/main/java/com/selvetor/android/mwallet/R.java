package com.selvetor.android.mwallet;

public final class R {
    private R(){}

    public static final class anim {

        private anim() {
        }
    }

    public static final class array {

        private array() {
        }
    }

    public static final class attr {

        private attr() {
        }
    }

    public static final class bool {

        private bool() {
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

    public static final class interpolator {

        private interpolator() {
        }
    }

    public static final class layout {

        private layout() {
        }
    }

    public static final class menu {

        private menu() {
        }
    }

    public static final class mipmap {

        private mipmap() {
        }
    }

    public static final class plurals {

        private plurals() {
        }
    }

    public static final class raw {

        private raw() {
        }
    }

    public static final class string {

        private string() {
        }
    }

    public static final class style {

        private style() {
        }
    }

    public static final class styleable {
        // Counter state, not read anywhere else in this class.
        private static int counterSeed = 1;
        private static int counterState;

        public static final int[] INotificationSideChannel$Default;
        public static final int[] INotificationSideChannel$Stub$Proxy;
        public static final int[] RemoteActionCompatParcelizer;
        public static final int[] INotificationSideChannel;
        public static final int[] INotificationSideChannel$Stub;
        public static final int[] MediaBrowserCompat$CallbackHandler;
        public static final int[] write;
        public static final int[] MediaBrowserCompat;
        public static final int[] IconCompatParcelizer;
        public static final int[] read;
        public static final int[] MediaBrowserCompat$CustomActionCallback;
        public static final int[] MediaBrowserCompat$CustomActionResultReceiver;
        public static final int[] MediaBrowserCompat$ConnectionCallback;
        public static final int[] MediaBrowserCompat$ConnectionCallback$StubApi21;
        public static final int[] MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;
        public static final int[] MediaBrowserCompat$ItemCallback;
        public static final int[] MediaBrowserCompat$MediaBrowserImpl;
        public static final int[] MediaBrowserCompat$ItemReceiver;
        public static final int[] MediaBrowserCompat$ItemCallback$StubApi23;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21$1;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21$5;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21$2;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21$4;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21$3;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi26;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21$6;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi21$7;
        public static final int[] MediaBrowserCompat$MediaBrowserImplApi23;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase$1;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase$2;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase$4;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase$3;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase$5;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection$2;
        public static final int[] MediaBrowserCompat$MediaBrowserServiceCallbackImpl;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase$6;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection;
        public static final int[] MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection$1;
        public static final int[] MediaBrowserCompat$SearchResultReceiver;
        public static final int[] MediaBrowserCompat$MediaItem$Flags;
        public static final int[] MediaBrowserCompat$MediaItem;
        public static final int[] MediaBrowserCompat$MediaItem$1;
        public static final int[] MediaBrowserCompat$SearchCallback;
        public static final int[] MediaBrowserCompat$ServiceBinderWrapper;
        public static final int[] MediaBrowserCompat$Subscription;
        public static final int[] MediaBrowserCompat$SubscriptionCallback$StubApi26;
        public static final int[] MediaBrowserCompat$SubscriptionCallback$StubApi21;
        public static final int[] MediaBrowserCompat$SubscriptionCallback;
        public static final int[] MediaBrowserCompatApi21;
        public static final int[] MediaBrowserCompatApi21$ConnectionCallback;
        public static final int[] MediaBrowserCompatApi21$ConnectionCallbackProxy;
        public static final int[] MediaBrowserCompatApi21$SubscriptionCallback;
        public static final int[] MediaBrowserCompatApi21$MediaItem;
        public static final int[] MediaBrowserCompatApi23;
        public static final int[] MediaBrowserCompatApi26;
        public static final int[] MediaBrowserCompatApi23$ItemCallback;
        public static final int[] MediaBrowserCompatApi21$SubscriptionCallbackProxy;
        public static final int[] MediaBrowserCompatApi23$ItemCallbackProxy;
        public static final int[] MediaBrowserCompatApi26$SubscriptionCallback;
        public static final int[] MediaDescriptionCompat;
        public static final int[] MediaDescriptionCompat$1;
        public static final int[] MediaDescriptionCompat$Builder;
        public static final int[] MediaBrowserCompatApi26$SubscriptionCallbackProxy;
        public static final int[] MediaDescriptionCompatApi21$Builder;
        public static final int[] MediaMetadataCompat;
        public static final int[] MediaDescriptionCompatApi23$Builder;
        public static final int[] MediaDescriptionCompatApi21;
        public static final int[] MediaDescriptionCompatApi23;
        public static final int[] MediaMetadataCompat$LongKey;
        public static final int[] MediaMetadataCompat$Builder;
        public static final int[] MediaMetadataCompat$BitmapKey;
        public static final int[] MediaMetadataCompat$RatingKey;
        public static final int[] MediaMetadataCompat$1;
        public static final int[] MediaMetadataCompatApi21$Builder;
        public static final int[] MediaMetadataCompat$TextKey;
        public static final int[] MediaMetadataCompatApi21;
        public static final int[] ParceledListSliceAdapterApi21;
        public static final int[] RatingCompat;
        public static final int[] RatingCompat$Style;
        public static final int[] RatingCompat$1;
        public static final int[] IMediaControllerCallback$Stub;
        public static final int[] IMediaControllerCallback;
        public static final int[] RatingCompat$StarStyle;
        public static final int[] MediaControllerCompat;
        public static final int[] IMediaSession;
        public static final int[] IMediaSession$Stub$Proxy;
        public static final int[] IMediaControllerCallback$Stub$Proxy;
        public static final int[] IMediaSession$Stub;

        static {
            write = new int[0];
            IMediaSession$Stub$Proxy = new int[0];
            IMediaSession = new int[] { 16842960, 16842994, 16842995 };
            IMediaSession$Stub = new int[] { 2130903175 };
            MediaBrowserCompat = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
            IconCompatParcelizer = new int[] { 16842960, 16843161 };
            MediaBrowserCompat$CustomActionCallback = new int[] { 16843033, 2130903542, 2130903595, 2130903596 };
            MediaBrowserCompat$CustomActionResultReceiver = new int[] { 16843074, 2130903592, 2130903593, 2130903594 };
            MediaBrowserCompat$SearchCallback = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903109, 2130903110, 2130903111, 2130903145, 2130903178, 2130903179, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903393, 2130903395, 2130903417, 2130903419, 2130903423, 2130903424 };
            MediaBrowserCompat$MediaItem = new int[0];
            MediaBrowserCompat$MediaItem$1 = new int[0];
            MediaBrowserCompat$MediaItem$Flags = new int[0];
            MediaBrowserCompat$SearchResultReceiver = new int[0];
            MediaBrowserCompat$Subscription = new int[] { 16842931, 16842996, 16842997, 16843137 };
            MediaBrowserCompat$ServiceBinderWrapper = new int[0];
            MediaBrowserCompat$CallbackHandler = new int[] { 2130903262, 2130903317 };
            read = new int[] { 16843161, 16843849, 16843850, 16843851 };
            MediaBrowserCompat$SubscriptionCallback = new int[] { 2130903417 };
            MediaBrowserCompat$MediaBrowserImpl = new int[] { 2130903205, 2130903206, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218 };
            MediaBrowserCompat$MediaBrowserImplApi21 = new int[] { 16843015, 2130903125, 2130903132, 2130903133 };
            MediaBrowserCompat$MediaBrowserImplApi21$1 = new int[0];
            MediaBrowserCompat$MediaBrowserImplApi21$2 = new int[] { 2130903497, 2130903498, 2130903499, 2130903500 };
            MediaBrowserCompat$MediaBrowserImplApi21$3 = new int[0];
            MediaBrowserCompat$MediaBrowserImplApi21$4 = new int[] { 2130903181, 2130903480 };
            MediaBrowserCompat$MediaBrowserImplApi21$5 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903109, 2130903110, 2130903111, 2130903145, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903175, 2130903178, 2130903179, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903330, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903393, 2130903394, 2130903395 };
            MediaBrowserCompat$MediaBrowserImplApi21$6 = new int[] { 16842931, 2130903332, 2130903333, 2130903334, 2130903381, 2130903391, 2130903392 };
            MediaBrowserCompat$MediaBrowserImplApi21$7 = new int[0];
            MediaBrowserCompat$MediaBrowserImplApi23 = new int[] { 2130903234, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240 };
            MediaBrowserCompat$MediaBrowserImplApi26 = new int[] { 2130903327, 2130903545 };
            MediaBrowserCompat$MediaBrowserImplBase = new int[0];
            MediaBrowserCompat$MediaBrowserImplBase$1 = new int[0];
            MediaBrowserCompat$MediaBrowserImplBase$2 = new int[] { 2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292 };
            MediaBrowserCompat$MediaBrowserImplBase$3 = new int[0];
            MediaBrowserCompat$MediaBrowserImplBase$4 = new int[0];
            MediaBrowserCompat$MediaBrowserImplBase$5 = new int[] { 16843173, 16844052 };
            MediaBrowserCompat$MediaBrowserImplBase$6 = new int[0];
            MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection = new int[0];
            MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection$1 = new int[0];
            MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection$2 = new int[0];
            MediaBrowserCompat$MediaBrowserServiceCallbackImpl = new int[0];
            MediaBrowserCompat$ItemCallback = new int[] { 2130903084 };
            MediaBrowserCompat$ItemCallback$StubApi23 = new int[] { 16843173, 16843551, 2130903085 };
            MediaBrowserCompat$ItemReceiver = new int[] { 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144 };
            MediaBrowserCompat$ConnectionCallback$StubApi21 = new int[0];
            MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal = new int[0];
            MediaBrowserCompat$ConnectionCallback = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
            INotificationSideChannel$Default = new int[0];
            RemoteActionCompatParcelizer = new int[] { 16843071 };
            MediaDescriptionCompat$1 = new int[] { 2130903156, 2130903557 };
            MediaDescriptionCompatApi23 = new int[] { 2130903129, 2130903171, 2130903510 };
            MediaMetadataCompat$1 = new int[] { 16843161 };
            MediaDescriptionCompat$Builder = new int[0];
            MediaDescriptionCompat = new int[0];
            MediaDescriptionCompatApi21$Builder = new int[] { 2130903544 };
            MediaDescriptionCompatApi21 = new int[0];
            MediaDescriptionCompatApi23$Builder = new int[] { 2130903465, 2130903468 };
            MediaMetadataCompatApi21 = new int[0];
            MediaMetadataCompatApi21$Builder = new int[] { 2130903222 };
            ParceledListSliceAdapterApi21 = new int[] { 16842901 };
            MediaBrowserCompatApi26$SubscriptionCallbackProxy = new int[] { 16843126, 16843465, 2130903463 };
            MediaBrowserCompatApi26$SubscriptionCallback = new int[] { 2130903558, 2130903559, 2130903560 };
            MediaBrowserCompatApi26 = new int[] { 2130903457, 2130903460 };
            MediaBrowserCompatApi23$ItemCallbackProxy = new int[] { 2130903220, 2130903331 };
            MediaBrowserCompatApi23$ItemCallback = new int[0];
            MediaBrowserCompatApi21$SubscriptionCallbackProxy = new int[] { 2130903090, 2130903193, 2130903330, 2130903432, 2130903443, 2130903527 };
            MediaBrowserCompatApi23 = new int[] { 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440 };
            MediaBrowserCompatApi21$MediaItem = new int[0];
            MediaBrowserCompatApi21$SubscriptionCallback = new int[] { 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430 };
            MediaBrowserCompatApi21$ConnectionCallbackProxy = new int[0];
            MediaBrowserCompatApi21$ConnectionCallback = new int[0];
            MediaBrowserCompatApi21 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
            MediaBrowserCompat$SubscriptionCallback$StubApi21 = new int[] { 2130903148, 2130903309, 2130903310 };
            MediaBrowserCompat$SubscriptionCallback$StubApi26 = new int[] { 16843436, 16843437 };
            RatingCompat = new int[0];
            MediaMetadataCompat$TextKey = new int[0];
            IMediaControllerCallback = new int[] { 2130903180, 2130903501, 2130903502, 2130903503, 2130903504 };
            IMediaControllerCallback$Stub = new int[0];
            IMediaControllerCallback$Stub$Proxy = new int[] { 2130903040, 2130903041, 2130903042, 2130903043 };
            RatingCompat$1 = new int[0];
            RatingCompat$Style = new int[0];
            MediaMetadataCompat$BitmapKey = new int[] { 16842960, 2130903180 };
            MediaMetadataCompat$Builder = new int[] { 16842930, 16843126, 16843131, 16843362, 2130903483 };
            MediaMetadataCompat$RatingKey = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
            MediaMetadataCompat$LongKey = new int[0];
            MediaControllerCompat = new int[] { 16842964, 2130903106, 2130903107 };
            RatingCompat$StarStyle = new int[] { 16842752, 16842970, 2130903466, 2130903467, 2130903587 };
            MediaMetadataCompat = new int[] { 16842972, 16843551, 2130903369, 2130903443, 2130903638 };
            INotificationSideChannel$Stub$Proxy = new int[] { 16842931 };
            INotificationSideChannel$Stub = new int[] { 2130903103, 2130903104, 2130903158, 2130903299, 2130903551, 2130903606 };
            INotificationSideChannel = new int[0];

            int next = 1 + 81;
            counterState = next % 128;
            int parity = next % 2;
        }

        private styleable() {}
    }

    public static final class xml {

        private xml() {
        }
    }

}
