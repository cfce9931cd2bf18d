package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    public static final int[] RemoteActionCompatParcelizer = new int[] {
    0x010101a5, 0x0101031f, 0x7f03002d
    };


    public static final int[] INotificationSideChannel$Stub = new int[] {
    0x7f0300f7, 0x7f0300f8, 0x7f0300f9, 0x7f0300fa,
      0x7f0300fb, 0x7f0300fc
    };


    public static final int[] INotificationSideChannel$Default = new int[] {
    0x01010532, 0x01010533, 0x0101053f,
      0x0101056f, 0x01010570, 0x7f0300f5,
      0x7f0300fd, 0x7f0300fe, 0x7f0300ff,
      0x7f03024c
    };


    public static final int[] INotificationSideChannel = new int[] {
    0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
      0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513

    };


    public static final int[] INotificationSideChannel$Stub$Proxy = new int[] {
    0x010101a5, 0x01010514
    };

    private styleable() {}
  }
}
