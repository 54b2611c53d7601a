/*
 * Maps fixed names to int identifiers as compile-time constants, with no methods, no mutable state
 * and no required call order. The 253 values rise strictly from top to bottom, so each is distinct
 * within the class. Declarations follow ASCII order of their names, uppercase before lowercase,
 * and the values rise with them. The numbering leaves gaps: 2131427328 to 2131427633 spans 306
 * values, but only 253 carry a name here. Callers read the fields directly, and because each one
 * is a static final int with a literal initializer, Java copies the number into each caller's
 * compiled code.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed, and every member is a static constant, so any
 * instance would hold no state of its own. Under Java's constant-inlining rule, changing a value
 * here does not reach callers already compiled against the old value until they are recompiled
 * too. Because all values differ, any set of these names can serve together as case labels in one
 * switch. Two names sharing a value would cause a duplicate-label compile error there.
 */
public final class StringIds {
    /**
     * This is the lowest value in the class. The last entry, width, holds 2131427633, which is 305
     * higher, so the class covers 306 possible values but names only 253 of them.
     */
    public static final int addNew                          = 2131427328;
    public static final int adsIdBanner                     = 2131427329;
    public static final int adsIdInterstitial               = 2131427330;
    public static final int adsIdNative                     = 2131427331;
    public static final int align                           = 2131427332;
    public static final int all                             = 2131427333;
    public static final int allPhotos                       = 2131427334;
    public static final int allow                           = 2131427335;
    public static final int animation                       = 2131427336;
    public static final int appColor                        = 2131427337;
    public static final int appLanguage                     = 2131427338;
    /**
     * appLanguage holds 2131427338 and this entry holds 2131427340, leaving 2131427339 unnamed. A
     * name placed between these two that keeps the values ascending has only that single value to
     * take.
     */
    public static final int areYouSure                      = 2131427340;
    /**
     * 2131427341 and 2131427342 have no name, so background starts three above areYouSure.
     */
    public static final int background                      = 2131427343;
    public static final int backgroundColor                 = 2131427344;
    public static final int backgroundPhoto                 = 2131427345;
    public static final int border                          = 2131427346;
    public static final int brightness                      = 2131427347;
    /**
     * Three values, 2131427348 through 2131427350, are skipped between brightness and cancel.
     */
    public static final int cancel                          = 2131427351;
    public static final int cannotDeleteFileByOther         = 2131427352;
    public static final int cannotOpenAPK                   = 2131427353;
    public static final int cannotOpenFile                  = 2131427354;
    public static final int cannotUseFile                   = 2131427355;
    public static final int center                          = 2131427356;
    public static final int change                          = 2131427357;
    /**
     * The value 2131427358 between change and changeMusic carries no name.
     */
    public static final int changeMusic                     = 2131427359;
    public static final int changePhoto                     = 2131427360;
    public static final int changeVideo                     = 2131427361;
    public static final int chooseAlbum                     = 2131427362;
    public static final int chooseColor                     = 2131427363;
    public static final int chooseEffect                    = 2131427364;
    public static final int chooseFile                      = 2131427365;
    public static final int chooseFolder                    = 2131427366;
    public static final int chooseMusic                     = 2131427367;
    public static final int choosePhoto                     = 2131427368;
    public static final int chooseTime                      = 2131427369;
    public static final int chooseVideo                     = 2131427370;
    public static final int close                           = 2131427371;
    public static final int color                           = 2131427372;
    public static final int colorPickerValue                = 2131427373;
    /**
     * Underscore-separated names sort among the camelCase ones by plain character order. common_
     * precedes confirm because 'm' comes before 'n', so renaming such an entry can change the
     * position its value should hold.
     */
    public static final int common_google_play_services_unknown_issue = 2131427374;
    public static final int confirmClearAll                 = 2131427375;
    public static final int confirmDeleteItem               = 2131427376;
    public static final int confirmDeleteItemAll            = 2131427377;
    public static final int confirmDeleteSItem              = 2131427378;
    public static final int confirmDeleteSItems             = 2131427379;
    public static final int confirmExitMessage              = 2131427380;
    public static final int confirmLeaveThisScreen          = 2131427381;
    public static final int confirmResetAll                 = 2131427382;
    public static final int confirmRestartApp               = 2131427383;
    public static final int contactDefaultText              = 2131427384;
    public static final int contactUs                       = 2131427385;
    public static final int content                         = 2131427386;
    public static final int contrast                        = 2131427387;
    public static final int copiedToClipboard               = 2131427388;
    public static final int copy                            = 2131427389;
    public static final int copyURL                         = 2131427390;
    public static final int createNew                       = 2131427391;
    public static final int crop                            = 2131427392;
    public static final int darkMode                        = 2131427393;
    public static final int defaultColor                    = 2131427394;
    public static final int defaultPosition                 = 2131427395;
    public static final int defaultSize                     = 2131427396;
    public static final int defaultText                     = 2131427397;
    public static final int defaultValue                    = 2131427398;
    public static final int delete                          = 2131427399;
    public static final int deleteAll                       = 2131427400;
    public static final int deselect                        = 2131427401;
    public static final int details                         = 2131427402;
    public static final int disable                         = 2131427403;
    public static final int done                            = 2131427404;
    public static final int dontShowThisAgain               = 2131427405;
    public static final int duplicate                       = 2131427406;
    public static final int edit                            = 2131427407;
    public static final int effect                          = 2131427408;
    /**
     * effect holds 2131427408 and effectBlackWhite 2131427410, so 2131427409 is unnamed. The
     * effect entries then jump again: 2131427412 through 2131427416 before effectSepia, and
     * 2131427418 through 2131427420 before effectXRay.
     */
    public static final int effectBlackWhite                = 2131427410;
    public static final int effectBlur                      = 2131427411;
    public static final int effectSepia                     = 2131427417;
    public static final int effectXRay                      = 2131427421;
    public static final int enable                          = 2131427422;
    public static final int enterFileName                   = 2131427423;
    public static final int enterText                       = 2131427424;
    public static final int eraser                          = 2131427425;
    public static final int error                           = 2131427426;
    public static final int errorConnect                    = 2131427427;
    public static final int errorGeneral                    = 2131427428;
    public static final int errorInternet                   = 2131427429;
    /**
     * 2131427430 is skipped, so errorStorage sits two above errorInternet.
     */
    public static final int errorStorage                    = 2131427431;
    public static final int file                            = 2131427432;
    public static final int fileInfos                       = 2131427433;
    public static final int fileInfosPhoto                  = 2131427434;
    public static final int fileName                        = 2131427435;
    public static final int fileNameExisted                 = 2131427436;
    public static final int fileNameFormat                  = 2131427437;
    public static final int fileNameInvalid                 = 2131427438;
    public static final int fileNameNotValid                = 2131427439;
    public static final int fileNotFound                    = 2131427440;
    public static final int fileNotSupported                = 2131427441;
    /**
     * fileNotSupported ends at 2131427441, and flip resumes at 2131427447, leaving five values,
     * 2131427442 through 2131427446, without a name.
     */
    public static final int flip                            = 2131427447;
    public static final int flipHorizontal                  = 2131427448;
    public static final int flipVertical                    = 2131427449;
    public static final int folderName                      = 2131427450;
    public static final int folderNameAlreadyExist          = 2131427451;
    public static final int folderNameCannotContainSpace    = 2131427452;
    public static final int font                            = 2131427453;
    public static final int fromDeveloper                   = 2131427454;
    public static final int fullScreen                      = 2131427455;
    public static final int gesture                         = 2131427456;
    public static final int gestureDoubleTap                = 2131427457;
    public static final int gestureDoubleTapSkipTime        = 2131427458;
    public static final int gesturePhotoClick               = 2131427459;
    public static final int gesturePhotoMove                = 2131427460;
    public static final int gesturePhotoResize              = 2131427461;
    public static final int gesturePhotoRotate              = 2131427462;
    public static final int gestureSingleTap                = 2131427463;
    public static final int gestureSingleTapPlayPause       = 2131427464;
    public static final int gestureSwipeEvent               = 2131427465;
    public static final int gestureSwipeEventSwitchStyle    = 2131427466;
    public static final int gestureSwipeEventSwitchVideo    = 2131427467;
    public static final int gestureTextClick                = 2131427468;
    public static final int gestureTextMove                 = 2131427469;
    public static final int gestureTextRotate               = 2131427470;
    public static final int helps                           = 2131427471;
    public static final int hiddenFileHide                  = 2131427472;
    public static final int hiddenFileShow                  = 2131427473;
    public static final int hideFileInfo                    = 2131427474;
    public static final int info                            = 2131427475;
    public static final int insert                          = 2131427476;
    public static final int insertedItems                   = 2131427477;
    public static final int instructErasePhoto              = 2131427478;
    public static final int instructZoomPhoto               = 2131427479;
    public static final int left                            = 2131427480;
    public static final int level                           = 2131427481;
    public static final int library                         = 2131427482;
    public static final int login                           = 2131427483;
    public static final int minute                          = 2131427484;
    public static final int minutes                         = 2131427485;
    public static final int more                            = 2131427486;
    public static final int moreApps                        = 2131427487;
    public static final int move                            = 2131427488;
    public static final int music                           = 2131427489;
    public static final int newFolder                       = 2131427490;
    public static final int noDataMusic                     = 2131427491;
    public static final int noDataPhoto                     = 2131427492;
    public static final int noDataVideo                     = 2131427493;
    public static final int noResultFound                   = 2131427494;
    public static final int none                            = 2131427495;
    public static final int notInserted                     = 2131427496;
    public static final int note                            = 2131427497;
    public static final int notificationLight               = 2131427498;
    public static final int notificationSettings            = 2131427499;
    public static final int notificationSound               = 2131427500;
    public static final int notificationVibrate             = 2131427501;
    /**
     * Seven names using underscores run from 2131427502 through 2131427508 with no gap. They sort
     * after notificationVibrate and before ok because 'f' comes before 'k'.
     */
    public static final int offline_notification_text       = 2131427502;
    public static final int offline_notification_title      = 2131427503;
    public static final int offline_opt_in_confirm          = 2131427504;
    public static final int offline_opt_in_confirmation     = 2131427505;
    public static final int offline_opt_in_decline          = 2131427506;
    public static final int offline_opt_in_message          = 2131427507;
    public static final int offline_opt_in_title            = 2131427508;
    public static final int ok                              = 2131427509;
    public static final int opacity                         = 2131427510;
    public static final int open                            = 2131427511;
    public static final int openWith                        = 2131427512;
    public static final int passwordConfirm                 = 2131427513;
    public static final int passwordEnter                   = 2131427514;
    public static final int passwordWrong                   = 2131427515;
    public static final int permissionConfirm               = 2131427516;
    public static final int permissionInfoCamera            = 2131427517;
    public static final int permissionInfoMicro             = 2131427518;
    public static final int permissionInfoStorage           = 2131427519;
    public static final int photo                           = 2131427520;
    public static final int player                          = 2131427521;
    public static final int processing                      = 2131427522;
    public static final int processingAudioKeepOpen         = 2131427523;
    public static final int processingVideoKeepOpen         = 2131427524;
    public static final int quantity                        = 2131427525;
    public static final int radius                          = 2131427526;
    public static final int random                          = 2131427527;
    public static final int rateApp                         = 2131427528;
    public static final int ratio                           = 2131427529;
    public static final int recordVideo                     = 2131427530;
    public static final int refresh                         = 2131427531;
    public static final int reset                           = 2131427532;
    public static final int resetAll                        = 2131427533;
    public static final int resetDefault                    = 2131427534;
    public static final int right                           = 2131427535;
    public static final int rootFolder                      = 2131427536;
    public static final int rotation                        = 2131427537;
    /**
     * s1 through s7 take seven consecutive values, 2131427538 through 2131427544. Digits sort
     * before letters, so s7 precedes sItem at 2131427545.
     */
    public static final int s1                              = 2131427538;
    public static final int s2                              = 2131427539;
    public static final int s3                              = 2131427540;
    public static final int s4                              = 2131427541;
    public static final int s5                              = 2131427542;
    public static final int s6                              = 2131427543;
    public static final int s7                              = 2131427544;
    public static final int sItem                           = 2131427545;
    public static final int sItems                          = 2131427546;
    /**
     * 2131427547 is skipped after sItems. sSelected at 2131427548 comes before save at 2131427549
     * because an uppercase 'S' sorts before a lowercase 'a' in ASCII, not because of alphabetical
     * order ignoring case.
     */
    public static final int sSelected                       = 2131427548;
    public static final int save                            = 2131427549;
    public static final int saveAudio                       = 2131427550;
    public static final int savePhoto                       = 2131427551;
    public static final int saveVideo                       = 2131427552;
    /**
     * saveVideo ends at 2131427552, so 2131427553 and 2131427554 are unnamed before savedLocation.
     * savedLocation follows saveVideo because 'd' sorts after 'V'.
     */
    public static final int savedLocation                   = 2131427555;
    public static final int savingVideoKeepOpen             = 2131427556;
    public static final int saySomething                    = 2131427557;
    public static final int search                          = 2131427558;
    public static final int sec                             = 2131427559;
    public static final int second                          = 2131427560;
    public static final int seconds                         = 2131427561;
    public static final int select                          = 2131427562;
    public static final int selectAll                       = 2131427563;
    public static final int selectMinS                      = 2131427564;
    public static final int selectMinSMaxS                  = 2131427565;
    public static final int sendEmailToS                    = 2131427566;
    /**
     * sendEmailToS holds 2131427566, so seven values, 2131427567 through 2131427573, are skipped
     * before setPassword.
     */
    public static final int setPassword                     = 2131427574;
    public static final int setPasswordInfoS                = 2131427575;
    /**
     * setPasswordInfoS holds 2131427575 and settings 2131427585, leaving nine unnamed values,
     * 2131427576 through 2131427584.
     */
    public static final int settings                        = 2131427585;
    public static final int shadow                          = 2131427586;
    public static final int shape                           = 2131427587;
    public static final int share                           = 2131427588;
    public static final int shareApp                        = 2131427589;
    public static final int sharePage                       = 2131427590;
    public static final int showFileInfo                    = 2131427591;
    public static final int size                            = 2131427592;
    public static final int skipPeriodLength                = 2131427593;
    /**
     * 2131427594 is skipped between skipPeriodLength and sort.
     */
    public static final int sort                            = 2131427595;
    public static final int sortAlphabet                    = 2131427596;
    public static final int sortBiggerFirst                 = 2131427597;
    public static final int sortLongerFirst                 = 2131427598;
    public static final int sortNewerFirst                  = 2131427599;
    public static final int sortOlderFirst                  = 2131427600;
    public static final int sortShorterFirst                = 2131427601;
    public static final int sortSmallerFirst                = 2131427602;
    public static final int speed                           = 2131427603;
    /**
     * This name sits between speed and style in ASCII order. It compares with style at the third
     * character, 'a' against 'y', before the underscore is reached.
     */
    public static final int status_bar_notification_info_overflow = 2131427604;
    public static final int style                           = 2131427605;
    /**
     * 2131427606 has no name, so tapToOpenPhoto is two above style.
     */
    public static final int tapToOpenPhoto                  = 2131427607;
    public static final int tapToOpenVideo                  = 2131427608;
    public static final int text                            = 2131427609;
    public static final int thereAreNoItems                 = 2131427610;
    public static final int time                            = 2131427611;
    public static final int timeIsTooShort                  = 2131427612;
    public static final int title                           = 2131427613;
    public static final int transparent                     = 2131427614;
    public static final int tryAgain                        = 2131427615;
    public static final int unableToAccessFile              = 2131427616;
    public static final int unableToAccessFolder            = 2131427617;
    public static final int unknownLocation                 = 2131427618;
    /**
     * 2131427619 is skipped after unknownLocation.
     */
    public static final int videoHasNoSound                 = 2131427620;
    public static final int viewMode                        = 2131427621;
    public static final int viewModeGrid                    = 2131427622;
    public static final int viewModeList                    = 2131427623;
    /**
     * This is the highest value in the class. viewModeList at 2131427623 is followed by nine
     * unnamed values, 2131427624 through 2131427632, before it.
     */
    public static final int width                           = 2131427633;
}
