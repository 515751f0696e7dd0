/*
 * Turns an integer share type into a newly built ShareHandler and holds the static shareAvailable
 * flag shared with the handlers. Each createHandler call first resets the flag to true.
 * ActionSendShareToPackage and TextShareToPackageWithFallback set it to false when their share
 * throws, so after share() returns, the flag shows whether that attempt failed.
 */
package com.galsalio.galsalio.share;

public class ShareHandlerFactory {

    public static final int SHARE_TYPE_0 = 0;
    public static final int SHARE_TYPE_1 = 1;
    public static final int SHARE_TYPE_2 = 2;
    public static final int SHARE_TYPE_3 = 3;
    public static final int SHARE_TYPE_4 = 4;
    public static final int SHARE_TYPE_6 = 6;
    public static final int SHARE_TYPE_7 = 7;
    public static final int SHARE_TYPE_8 = 8;
    public static final int SHARE_TYPE_9 = 9;
    public static final int SHARE_TYPE_10 = 10;
    public static final int SHARE_TYPE_11 = 11;
    public static final int SHARE_TYPE_12 = 12;
    public static final int SHARE_TYPE_13 = 13;

    /**
     * Same value as the literal request code 256 that the handlers pass to startActivityForResult.
     */
    public static final int REQUEST_CODE_SHARE = 256;
    public static boolean shareAvailable = true;

    /**
     * Returns null for 0, for 5, for any type outside 1 to 13, and when a constructor throws, so
     * callers must check for null before calling share.
     */
    public static ShareHandler createHandler(int type) {
        // Resetting here keeps a failure recorded by an earlier handler from carrying over to the
        // new one.
        shareAvailable = true;
        // The cases use literals that match the SHARE_TYPE constants; for example, 4 gives
        // ActionSendShareToPackage, 6 TextShareToPackage, 11 TextShareToPackageWithFallback and 13
        // ChooserTextShare.
        switch (type) {
            case 7:
                try {
                    return new MessagingAppShareHandler();
                } catch (Exception e) {
                    return null;
                }
            case 8:
                try {
                    return new NoteAppShareHandler();
                } catch (Exception e) {
                    return null;
                }
            case 9:
                try {
                    return new MediaAppShareHandler();
                } catch (Exception e) {
                    return null;
                }

            case 10:
                try {
                    return new ChatAppShareHandler();
                } catch (Exception e) {
                    return null;
                }
            case 11:
                try {
                    return new TextShareToPackageWithFallback();
                } catch (Exception e) {
                    return null;
                }
            case 12:
                try {
                    return new SocialAppShareHandler();
                } catch (Exception e) {
                    return null;
                }
            case 13:
                try {
                    return new ChooserTextShare();
                } catch (Exception e) {
                    return null;
                }
            case 4:
                try {
                    return new ActionSendShareToPackage();
                } catch (Exception e) {
                    return null;
                }
            case 3:
                try {
                    return new MessageUriShareHandler();
                } catch (Exception e) {
                    return null;
                }
            case 2:
                try {
                    return new WhatsAppShareHandler();
                } catch (Exception e) {
                    return null;
                }
            case 1:
                try {
                    return new FacebookShareHandler();
                } catch (Exception e) {
                    return null;
                }
            case 6:
                try {
                    return new TextShareToPackage();
                } catch (Exception e) {
                    return null;
                }

            default:
                return null;
        }
    }

}
