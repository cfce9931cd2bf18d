/*
 * Supplies this build's fixed configuration to the base application class by overriding its
 * getters and flags, each of which returns a literal rather than reading any stored state. On
 * start-up, onCreate runs the base initialization first and then loads a regular and a bold font
 * file. Changing how this build behaves means editing the returned value here. A getter can be
 * called any number of times and always returns the same value.
 */
package com.selvetor.android.mwallet.controller;

import com.selvetor.android.mwallet.constants.Constants;

/**
 * Each override is independent and keeps no fields, so the order of calls does not matter and no
 * state is shared between methods.
 */
public class MwalletApplication extends MwalletBaseApplicationClass implements Thread.UncaughtExceptionHandler {

    @Override
    public void onCreate() {
        // The base class's start-up runs before the fonts are loaded, so anything loadFonts relies
        // on from the base class is already set up.
        super.onCreate();
        String specialEventFontLocation = "BPreplay.otf";
        String specialEventFontLocationBold = "BPreplayBold.otf";
        // The regular font goes first and the bold one second. The regular name must stay equal to
        // the value returned by getFontRegular, which repeats the same literal.
        loadFonts(specialEventFontLocation, specialEventFontLocationBold);
    }

    @Override
    public String[] getCertificates() {
        // Each entry is one complete PEM text with its BEGIN and END marker lines and embedded
        // newline characters. A new array is built on every call, so a caller that changes the
        // returned array does not affect later calls.
        String[] certificates =
                new String[]{"-----BEGIN CERTIFICATE-----\nMIIE6jCCA9KgAwIBAgIQCjUI1VwpKwF9+K1lwA/35DANBgkqhkiG9w0BAQsFADBh\nMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\nd3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD\nQTAeFw0yMDA5MjQwMDAwMDBaFw0zMDA5MjMyMzU5NTlaME8xCzAJBgNVBAYTAlVT\nMRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxKTAnBgNVBAMTIERpZ2lDZXJ0IFRMUyBS\nU0EgU0hBMjU2IDIwMjAgQ0ExMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKC\nAQEAwUuzZUdwvN1PWNvsnO3DZuUfMRNUrUpmRh8sCuxkB+Uu3Ny5CiDt3+PE0J6a\nqXodgojlEVbbHp9YwlHnLDQNLtKS4VbL8Xlfs7uHyiUDe5pSQWYQYE9XE0nw6Ddn\ng9/n00tnTCJRpt8OmRDtV1F0JuJ9x8piLhMbfyOIJVNvwTRYAIuE//i+p1hJInuW\nraKImxW8oHzf6VGo1bDtN+I2tIJLYrVJmuzHZ9bjPvXj1hJeRPG/cUJ9WIQDgLGB\nAfr5yjK7tI4nhyfFK3TUqNaX3sNk+crOU6JWvHgXjkkDKa77SU+kFbnO8lwZV21r\neacroicgE7XQPUDTITAHk+qZ9QIDAQABo4IBrjCCAaowHQYDVR0OBBYEFLdrouqo\nqoSMeeq02g+YssWVdrn0MB8GA1UdIwQYMBaAFAPeUDVW0Uy7ZvCj4hsbw5eyPdFV\nMA4GA1UdDwEB/wQEAwIBhjAdBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIw\nEgYDVR0TAQH/BAgwBgEB/wIBADB2BggrBgEFBQcBAQRqMGgwJAYIKwYBBQUHMAGG\nGGh0dHA6Ly9vY3NwLmRpZ2ljZXJ0LmNvbTBABggrBgEFBQcwAoY0aHR0cDovL2Nh\nY2VydHMuZGlnaWNlcnQuY29tL0RpZ2lDZXJ0R2xvYmFsUm9vdENBLmNydDB7BgNV\nHR8EdDByMDegNaAzhjFodHRwOi8vY3JsMy5kaWdpY2VydC5jb20vRGlnaUNlcnRH\nbG9iYWxSb290Q0EuY3JsMDegNaAzhjFodHRwOi8vY3JsNC5kaWdpY2VydC5jb20v\nRGlnaUNlcnRHbG9iYWxSb290Q0EuY3JsMDAGA1UdIAQpMCcwBwYFZ4EMAQEwCAYG\nZ4EMAQIBMAgGBmeBDAECAjAIBgZngQwBAgMwDQYJKoZIhvcNAQELBQADggEBAHer\nt3onPa679n/gWlbJhKrKW3EX3SJH/E6f7tDBpATho+vFScH90cnfjK+URSxGKqNj\nOSD5nkoklEHIqdninFQFBstcHL4AGw+oWv8Zu2XHFq8hVt1hBcnpj5h232sb0HIM\nULkwKXq/YFkQZhM6LawVEWwtIwwCPgU7/uWhnOKK24fXSuhe50gG66sSmvKvhMNb\ng0qZgYOrAKHKCjxMoiWJKiKnpPMzTFuMLhoClw+dj20tlQj7T9rxkTgl4ZxuYRiH\nas6xuwAwapu3r9rxxZf+ingkquqTgLozZXq8oXfpf2kUCwA/d5KxTVtzhwoT0JzI\n8ks5T1KESaZMkE4f97Q=\n-----END CERTIFICATE-----\n",
                        "-----BEGIN CERTIFICATE-----\nMIIEizCCA3OgAwIBAgIQDI7gyQ1qiRWIBAYe4kH5rzANBgkqhkiG9w0BAQsFADBh\nMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\nd3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBH\nMjAeFw0xMzA4MDExMjAwMDBaFw0yODA4MDExMjAwMDBaMEQxCzAJBgNVBAYTAlVT\nMRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxHjAcBgNVBAMTFURpZ2lDZXJ0IEdsb2Jh\nbCBDQSBHMjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANNIfL7zBYZd\nW9UvhU5L4IatFaxhz1uvPmoKR/uadpFgC4przc/cV35gmAvkVNlW7SHMArZagV+X\nau4CLyMnuG3UsOcGAngLH1ypmTb+u6wbBfpXzYEQQGfWMItYNdSWYb7QjHqXnxr5\nIuYUL6nG6AEfq/gmD6yOTSwyOR2Bm40cZbIc22GoiS9g5+vCShjEbyrpEJIJ7RfR\nACvmfe8EiRROM6GyD5eHn7OgzS+8LOy4g2gxPR/VSpAQGQuBldYpdlH5NnbQtwl6\nOErXb4y/E3w57bqukPyV93t4CTZedJMeJfD/1K2uaGvG/w/VNfFVbkhJ+Pi474j4\n8V4Rd6rfArMCAwEAAaOCAVowggFWMBIGA1UdEwEB/wQIMAYBAf8CAQAwDgYDVR0P\nAQH/BAQDAgGGMDQGCCsGAQUFBwEBBCgwJjAkBggrBgEFBQcwAYYYaHR0cDovL29j\nc3AuZGlnaWNlcnQuY29tMHsGA1UdHwR0MHIwN6A1oDOGMWh0dHA6Ly9jcmw0LmRp\nZ2ljZXJ0LmNvbS9EaWdpQ2VydEdsb2JhbFJvb3RHMi5jcmwwN6A1oDOGMWh0dHA6\nLy9jcmwzLmRpZ2ljZXJ0LmNvbS9EaWdpQ2VydEdsb2JhbFJvb3RHMi5jcmwwPQYD\nVR0gBDYwNDAyBgRVHSAAMCowKAYIKwYBBQUHAgEWHGh0dHBzOi8vd3d3LmRpZ2lj\nZXJ0LmNvbS9DUFMwHQYDVR0OBBYEFCRuKy3QapJRUSVpAaqaR6aJ50AgMB8GA1Ud\nIwQYMBaAFE4iVCAYlebjbuYP+vq5Eu0GF485MA0GCSqGSIb3DQEBCwUAA4IBAQAL\nOYSR+ZfrqoGvhOlaOJL84mxZvzbIRacxAxHhBsCsMsdaVSnaT0AC9aHesO3ewPj2\ndZ12uYf+QYB6z13jAMZbAuabeGLJ3LhimnftiQjXS8X9Q9ViIyfEBFltcT8jW+rZ\n8uckJ2/0lYDblizkVIvP6hnZf1WZUXoOLRg9eFhSvGNoVwvdRLNXSmDmyHBwW4co\natc7TlJFGa8kBpJIERqLrqwYElesA8u49L3KJg6nwd3jM+/AVTANlVlOnAM2BvjA\njxSZnE0qnsHhfTuvcqdFuhOWKU4Z0BqYBvQ3lBetoxi6PrABDJXWKTUgNX31EGDk\n92hiHuwZ4STyhxGs6QiA\n-----END CERTIFICATE-----\n",
                };
        return certificates;
    }


    @Override
    public boolean isSecureMode() {
        // This build reports secure mode as off.
        return false;
    }


    @Override
    public boolean isEnabledFlag() {
        return false;
    }

    @Override
    public boolean isTestEnvironment() {
        // This build marks itself as running against a test environment.
        return true;
    }

    @Override
    public Constants.StartScreen getStartScreen() {
        // Chooses the mobile-number verification screen as the screen the app starts on.
        return Constants.StartScreen.VERIFY_MOBILE_NUMBER;
    }


    @Override
    public boolean isLoggingDisabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPending() {
        return true;
    }

    @Override
    public String getBrand() {
        // The brand is returned as a fixed literal.
        return "CIB";
    }

    @Override
    public String getVersion() {
        return "2.1";
    }

    @Override
    public String getVersionCode() {
        // The version code and SDK version are strings rather than ints, so a caller that needs a
        // number has to parse them. For example, "174" parses to 174.
        return "174";
    }

    @Override
    public String getSdkVersion() {
        return "175";
    }

    @Override
    public String getBuildDate() {
        // The build date is a hand-written literal and is not derived from the build itself, so it
        // only changes when this line is edited.
        return "11-08-2022";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getFontRegular() {
        // This must match the regular font name that onCreate passes to loadFonts.
        return "BPreplay.otf";
    }

    @Override
    public int getRetryCount() {
        // Three is returned as a plain int with no lower or upper bound enforced here.
        return 3;
    }

    @Override
    public boolean isOffline() {
        return true;
    }

    @Override
    public String getBaseUrl() {
        // The URL includes an explicit port and has no trailing slash.
        return "https://wallet.example:7443";
    }

    @Override
    public boolean isCompatible() {
        return true;
    }

    @Override
    public boolean isModern() {
        return true;
    }

    @Override
    public boolean isCached() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isDirty() {
        // isDirty returns false, and the neighbouring isLocked and isCached flags return true.
        // These are independent literals, so changing one does not update another.
        return false;
    }

    @Override
    public boolean isVisible() {
        // isVisible returns true and isHidden returns false, which keeps the two flags opposite.
        // Editing one without the other would make them agree.
        return true;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isReadable() {
        return false;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    /**
     * isRunning and isActive both report false for this build.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean isConnected() {
        // isConnected, hasPermission and isReady each return false unconditionally, whatever the
        // device's real state.
        return false;
    }

    @Override
    public boolean hasPermission() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isFirstRun() {
        // The first-run flag is always true here, because it is a constant and not a stored value
        // that could be cleared.
        return true;
    }

    /** This build offers Western Union at home (the server's module configuration still decides). */
    @Override
    public boolean isWesternUnionOffered() {
        return true;
    }

    /** This build's home offers the virtual card (VCN). */
    @Override
    public boolean isVirtualCardOffered() {
        return true;
    }

    /** This build's home offers the favorites. */
    @Override
    public boolean isFavoritesOffered() {
        return true;
    }

}
