/*
 * Copies Android view ids from the generated R.id class into public static int fields that carry
 * the same names, so other code can refer to them as ViewIds.name. Each field gets its value when
 * ViewIds is first initialized. Initializers run in textual order, and reading any one field runs
 * all of them. No field depends on another, because each reads only its own R.id entry. The fields
 * are not final, so none of them is a compile-time constant. None can be a switch case label. Any
 * code may assign a new value, and every later read of that field then sees it.
 */
package unnamed;

/**
 * An abstract class cannot be created with new. It has no abstract methods, and every member is
 * static, so an instance is never needed to read an id. A subclass would gain nothing, because
 * static fields are inherited but never overridden.
 */
public abstract class ViewIds {

    /**
     * The list is sorted by character code, and uppercase letters (65 to 90) come before lowercase
     * ones (97 to 122). That is why these capitalised entries open the class. Each keeps the
     * spelling of its R.id entry. Renaming a field here without renaming the resource still
     * compiles, but it breaks the one-to-one naming.
     */
    public static int A = R.id.A;
    public static int B = R.id.B;
    public static int G = R.id.G;
    public static int IMAPlayerFragmentContainer = R.id.IMAPlayerFragmentContainer;
    public static int M = R.id.M;
    public static int O = R.id.O;
    public static int P = R.id.P;
    public static int Y = R.id.Y;

    /**
     * Lowercase entries start here. The underscore (95) sorts after every uppercase letter and
     * before every lowercase one. So actionThumb comes before action_clear_staging_domain: at
     * index 6, 'T' is 84 and '_' is 95.
     */
    public static int action = R.id.action;
    public static int actionButtonContainer = R.id.actionButtonContainer;
    /**
     * Each action has one id for its count text and another for its image button. They are all
     * plain ints, so the compiler cannot tell a text view id from a button id. Passing the wrong
     * one still compiles, and the mismatch only shows at runtime, if at all.
     */
    public static int actionCommentCountTextView = R.id.actionCommentCountTextView;
    public static int actionCommentImageButton = R.id.actionCommentImageButton;
    public static int actionDislikeCountTextView = R.id.actionDislikeCountTextView;
    public static int actionDislikeImageButton = R.id.actionDislikeImageButton;
    public static int actionLikeCountTextView = R.id.actionLikeCountTextView;
    public static int actionLikeImageButton = R.id.actionLikeImageButton;
    public static int actionShareCountTextView = R.id.actionShareCountTextView;
    public static int actionShareImageButton = R.id.actionShareImageButton;
    public static int actionThumb = R.id.actionThumb;
    /**
     * Every field reads R.id directly. If an id is removed from the layouts and the generated
     * class no longer has it, this initializer stops compiling. The field has to be removed along
     * with the resource.
     */
    public static int action_clear_staging_domain = R.id.action_clear_staging_domain;
    public static int action_search = R.id.action_search;
    public static int action_select_filter = R.id.action_select_filter;
    public static int action_select_team = R.id.action_select_team;
    public static int action_share = R.id.action_share;
    public static int adUiContainer = R.id.adUiContainer;
    public static int age = R.id.age;
    public static int ago = R.id.ago;
    public static int aiSummaryDisclaimer = R.id.aiSummaryDisclaimer;
    public static int aiSummaryText = R.id.aiSummaryText;
    public static int allBetText = R.id.allBetText;
    public static int alreadyHaveAccountContainer = R.id.alreadyHaveAccountContainer;
    public static int announcement = R.id.announcement;
    public static int announcementTextView = R.id.announcementTextView;
    public static int anonymousUserLoginButton = R.id.anonymousUserLoginButton;
    public static int anonymousUserLoginWarningContainer = R.id.anonymousUserLoginWarningContainer;
    /**
     * These are four separate fields, not an array. Code that walks the answers by position has to
     * name each field, and a fifth answer needs both a new R.id entry and a new field here. This
     * group counts from 1, unlike column0 and ms0 further down.
     */
    public static int answerButton1 = R.id.answerButton1;
    public static int answerButton2 = R.id.answerButton2;
    public static int answerButton3 = R.id.answerButton3;
    public static int answerButton4 = R.id.answerButton4;
    public static int answersContainer = R.id.answersContainer;
    public static int apiName = R.id.apiName;
    public static int app_bar = R.id.app_bar;
    public static int avatar = R.id.avatar;
    public static int avatarContainer = R.id.avatarContainer;
    public static int avatarOverlayButton = R.id.avatarOverlayButton;
    /**
     * Names are copied exactly, even when long. The field name must match the R.id name character
     * for character, because the initializer refers to R.id by that name.
     */
    public static int avatarPlaceholderForReplyComments = R.id.avatarPlaceholderForReplyComments;
    public static int avatarSimpleDrawee = R.id.avatarSimpleDrawee;
    public static int betText = R.id.betText;
    public static int betType = R.id.betType;
    public static int betsContainer = R.id.betsContainer;
    public static int bilyonerLiveStaticText = R.id.bilyonerLiveStaticText;
    public static int bilyonerLogo = R.id.bilyonerLogo;
    public static int bitexenBanner = R.id.bitexenBanner;
    public static int bodyTextView = R.id.bodyTextView;
    public static int bottomAdContainer = R.id.bottomAdContainer;
    public static int bottomBarLeftButton = R.id.bottomBarLeftButton;
    public static int bottomBarRightButton = R.id.bottomBarRightButton;
    public static int brandName = R.id.brandName;
    /**
     * These sort as buttonOne, buttonThree, buttonTwo because the spelled-out words are compared
     * letter by letter. 'O' (79) is less than 'T' (84), and "Th" comes before "Tw" because 'h'
     * (104) is less than 'w' (119).
     */
    public static int buttonOne = R.id.buttonOne;
    public static int buttonThree = R.id.buttonThree;
    public static int buttonTwo = R.id.buttonTwo;
    public static int buyNow = R.id.buyNow;
    public static int calendar = R.id.calendar;
    public static int cameraButton = R.id.cameraButton;
    public static int cancel = R.id.cancel;
    public static int cancelButton = R.id.cancelButton;
    public static int categoryLogo = R.id.categoryLogo;
    public static int centerGuideline = R.id.centerGuideline;
    public static int centerPoint = R.id.centerPoint;
    public static int centerSlash = R.id.centerSlash;
    public static int changeDate = R.id.changeDate;
    public static int changePasswordTextView = R.id.changePasswordTextView;
    public static int changePlayer = R.id.changePlayer;
    public static int channel = R.id.channel;
    public static int channelLogo = R.id.channelLogo;
    public static int checkButton = R.id.checkButton;
    public static int choiceTextView = R.id.choiceTextView;
    public static int circleImageView = R.id.circleImageView;
    public static int closeButton = R.id.closeButton;
    public static int code = R.id.code;
    public static int colorPreview = R.id.colorPreview;
    /**
     * This numbered group starts at 0 and ends at column2, three ids in all. Code that maps an
     * index to one of these fields has to use 0 to 2 here, but 1 to 4 for the answer buttons
     * above.
     */
    public static int column0 = R.id.column0;
    public static int column1 = R.id.column1;
    public static int column2 = R.id.column2;
    public static int commentEditText = R.id.commentEditText;
    public static int commentImageView = R.id.commentImageView;
    public static int commentMessageEditText = R.id.commentMessageEditText;
    public static int commentsConstraintLayout = R.id.commentsConstraintLayout;
    public static int commentsConstraintLayoutCollapseButton = R.id.commentsConstraintLayoutCollapseButton;
    public static int conditionsButton = R.id.conditionsButton;
    public static int conditionsOfParticipationButton = R.id.conditionsOfParticipationButton;
    public static int constraintLayout = R.id.constraintLayout;
    public static int contactUsLogo = R.id.contactUsLogo;
    /**
     * A generic id such as container can be reused by several layouts. On Android, a lookup by id
     * returns the first matching view in whichever hierarchy is searched, so the same value can
     * stand for different views on different screens.
     */
    public static int container = R.id.container;
    public static int content_frame = R.id.content_frame;
    public static int continueWithOutTeamSelection = R.id.continueWithOutTeamSelection;
    public static int convertToTicket = R.id.convertToTicket;
    public static int convertToTicketButton = R.id.convertToTicketButton;
    public static int convertToTickets = R.id.convertToTickets;
    public static int cookie = R.id.cookie;
    public static int coordinatorLayout = R.id.coordinatorLayout;
    public static int correctAnswer = R.id.correctAnswer;
    public static int count = R.id.count;
    public static int countDownToWheelAvailability = R.id.countDownToWheelAvailability;
    public static int countDownToWheelAvailabilityText = R.id.countDownToWheelAvailabilityText;
    public static int countryName = R.id.countryName;
    public static int createAccountContainer = R.id.createAccountContainer;
    public static int createdFormation = R.id.createdFormation;
    public static int creator_name = R.id.creator_name;
    public static int cropButton = R.id.cropButton;
    public static int cropImageControlsContainer = R.id.cropImageControlsContainer;
    public static int cropImageView = R.id.cropImageView;
    public static int date = R.id.date;
    public static int dateAndSourceContainer = R.id.dateAndSourceContainer;
    public static int dateOrStatus = R.id.dateOrStatus;
    public static int datePicker = R.id.datePicker;
    public static int deleteAccountTextView = R.id.deleteAccountTextView;
    public static int dialogButtonContainer = R.id.dialogButtonContainer;
    public static int dislikeButton = R.id.dislikeButton;
    /**
     * Both text and underscore spellings exist for like and dislike counts: dislikeTextView and
     * dislike_number, likeTextView and like_number. Each is its own R.id entry with its own value.
     * The two spellings do not alias one another, so a view found through one name is not
     * reachable through the other.
     */
    public static int dislikeTextView = R.id.dislikeTextView;
    public static int dislike_number = R.id.dislike_number;
    public static int displayName = R.id.displayName;
    /**
     * The camel-case close button and the underscore-named web view entries after it are
     * independent ids. dmPlayerCloseButton and dm_player_web_view_container_close_button are two
     * different views, as far as the ids go.
     */
    public static int dmPlayerCloseButton = R.id.dmPlayerCloseButton;
    public static int dm_player_web_view = R.id.dm_player_web_view;
    public static int dm_player_web_view_container = R.id.dm_player_web_view_container;
    public static int dm_player_web_view_container_close_button = R.id.dm_player_web_view_container_close_button;
    public static int domain = R.id.domain;
    public static int drawer_layout = R.id.drawer_layout;
    public static int edit = R.id.edit;
    public static int editProfilePhotoButton = R.id.editProfilePhotoButton;
    public static int email = R.id.email;
    public static int emailEditText = R.id.emailEditText;
    public static int end = R.id.end;
    public static int errorTextView = R.id.errorTextView;
    public static int eventMinute = R.id.eventMinute;
    public static int eventVisualizer = R.id.eventVisualizer;
    public static int eventVisualizerContainer = R.id.eventVisualizerContainer;
    public static int excludeCrossDomainFeedsSwitch = R.id.excludeCrossDomainFeedsSwitch;
    public static int facebookLoginButton = R.id.facebookLoginButton;
    public static int fact = R.id.fact;
    public static int facts = R.id.facts;
    /**
     * This underscore-named login button and the camel-case login buttons around it are separate
     * entries. Changing one does not affect the others.
     */
    public static int fb_login_button = R.id.fb_login_button;
    public static int field = R.id.field;
    public static int fieldAdvertising = R.id.fieldAdvertising;
    public static int fieldImage = R.id.fieldImage;
    public static int firstNameEditText = R.id.firstNameEditText;
    public static int firstUpperData = R.id.firstUpperData;
    public static int floatingActionButton = R.id.floatingActionButton;
    public static int fontSizeDown = R.id.fontSizeDown;
    public static int fontSizeUp = R.id.fontSizeUp;
    public static int forgetPassword = R.id.forgetPassword;
    public static int forgotPasswordContainer = R.id.forgotPasswordContainer;
    public static int fragmentContainerView = R.id.fragmentContainerView;
    public static int frameLayout = R.id.frameLayout;
    public static int galleryButton = R.id.galleryButton;
    public static int givenFormationName = R.id.givenFormationName;
    public static int googleLoginButton = R.id.googleLoginButton;
    public static int googleMobileAdsPremiumAd = R.id.googleMobileAdsPremiumAd;
    public static int googleMobileAdsPremiumAdContainer = R.id.googleMobileAdsPremiumAdContainer;
    public static int guideline = R.id.guideline;
    public static int headerContainer = R.id.headerContainer;
    public static int headerViewBackground = R.id.headerViewBackground;
    public static int headerViewFragment = R.id.headerViewFragment;
    public static int headline = R.id.headline;
    public static int headlineTextView = R.id.headlineTextView;
    public static int height = R.id.height;
    public static int horseName = R.id.horseName;
    public static int hour = R.id.hour;
    public static int how_to_button = R.id.how_to_button;
    public static int icon = R.id.icon;
    public static int iconAddChange = R.id.iconAddChange;
    public static int iconAddStatic = R.id.iconAddStatic;
    public static int iconBackground = R.id.iconBackground;
    /**
     * imageView is followed by imageView2, and there is no imageView1. Code that builds the name
     * from a number cannot assume a gapless series here.
     */
    public static int imageView = R.id.imageView;
    public static int imageView2 = R.id.imageView2;
    public static int inbox = R.id.inbox;
    public static int inboxButton = R.id.inboxButton;
    public static int include = R.id.include;
    public static int indicator = R.id.indicator;
    public static int informationTextView = R.id.informationTextView;
    public static int installId = R.id.installId;
    public static int isNicknameEditable = R.id.isNicknameEditable;
    public static int isQuizFinishedText = R.id.isQuizFinishedText;
    public static int is_email_verified = R.id.is_email_verified;
    public static int iv_icon = R.id.iv_icon;
    public static int jockeyName = R.id.jockeyName;
    public static int kingBet = R.id.kingBet;
    public static int kvkkButton = R.id.kvkkButton;
    public static int kvkkParticipantButton = R.id.kvkkParticipantButton;
    public static int kvkkParticipantSwitch = R.id.kvkkParticipantSwitch;
    public static int kvkkSwitch = R.id.kvkkSwitch;
    public static int label = R.id.label;
    public static int lastUpdateTextView = R.id.lastUpdateTextView;
    public static int last_email_verification_link_sent_time = R.id.last_email_verification_link_sent_time;
    public static int lastnameEditText = R.id.lastnameEditText;
    public static int league = R.id.league;
    public static int leagueAbbreviation = R.id.leagueAbbreviation;
    public static int leftIcon = R.id.leftIcon;
    public static int leftIconWide = R.id.leftIconWide;
    public static int left_drawer = R.id.left_drawer;
    /**
     * legand and legendary are unrelated fields as far as this class is concerned. Each is bound
     * to its own resource entry. Changing either spelling needs the matching R.id entry to change
     * too, or this line no longer compiles.
     */
    public static int legand = R.id.legand;
    public static int legendary = R.id.legendary;
    public static int legendaryPlaceHolder = R.id.legendaryPlaceHolder;
    public static int likeAndDislikeContainer = R.id.likeAndDislikeContainer;
    public static int likeButton = R.id.likeButton;
    public static int likeCountTextView = R.id.likeCountTextView;
    public static int likeImageButton = R.id.likeImageButton;
    public static int likeTextView = R.id.likeTextView;
    public static int like_number = R.id.like_number;
    public static int linearLayout = R.id.linearLayout;
    public static int lineup_image = R.id.lineup_image;
    public static int listViewRow = R.id.listViewRow;
    public static int liveBet = R.id.liveBet;
    public static int logo = R.id.logo;
    public static int logoPlaceHolder = R.id.logoPlaceHolder;
    public static int lower = R.id.lower;
    public static int lowerDataRow = R.id.lowerDataRow;
    public static int lowerTextView = R.id.lowerTextView;
    public static int lowerTitle = R.id.lowerTitle;
    public static int luckyWheel = R.id.luckyWheel;
    public static int mainView = R.id.mainView;
    public static int makeRequestButton = R.id.makeRequestButton;
    public static int mediaFrameLayout = R.id.mediaFrameLayout;
    public static int memberAvatar = R.id.memberAvatar;
    public static int memberContainerConstraintLayout = R.id.memberContainerConstraintLayout;
    public static int memberNicknameTextView = R.id.memberNicknameTextView;
    public static int message = R.id.message;
    public static int messageTextView = R.id.messageTextView;
    public static int metaDataContainer = R.id.metaDataContainer;
    public static int milestonesStepView = R.id.milestonesStepView;
    public static int milestonesStepViewFirstLine = R.id.milestonesStepViewFirstLine;
    public static int milestonesStepViewSecondLine = R.id.milestonesStepViewSecondLine;
    public static int minuteOrStatus = R.id.minuteOrStatus;
    public static int motion_layout = R.id.motion_layout;
    /**
     * Like column0, this series is zero-based: ms0, ms1 and ms2, three ids.
     */
    public static int ms0 = R.id.ms0;
    public static int ms1 = R.id.ms1;
    public static int ms2 = R.id.ms2;
    public static int myListView = R.id.myListView;
    public static int myLonelyBarrier = R.id.myLonelyBarrier;
    public static int myTeamContainer = R.id.myTeamContainer;
    public static int myTeamLogo = R.id.myTeamLogo;
    public static int myTeamName = R.id.myTeamName;
    public static int myTicketsStaticTextView = R.id.myTicketsStaticTextView;
    public static int my_app_layout = R.id.my_app_layout;
    public static int name = R.id.name;
    public static int nameAndSurname = R.id.nameAndSurname;
    public static int nameEditText = R.id.nameEditText;
    public static int needle = R.id.needle;
    public static int negativeButton = R.id.negativeButton;
    public static int newBadge = R.id.newBadge;
    public static int newSeasonStaticText = R.id.newSeasonStaticText;
    public static int newsDetailRelativeLayout = R.id.newsDetailRelativeLayout;
    public static int newsDetailRelativeLayoutCollapseButton = R.id.newsDetailRelativeLayoutCollapseButton;
    public static int newsDetailRelativeLayoutOpenButton = R.id.newsDetailRelativeLayoutOpenButton;
    public static int newsImageView = R.id.newsImageView;
    public static int newsPhotoImageView = R.id.newsPhotoImageView;
    public static int newsSource = R.id.newsSource;
    public static int nickname = R.id.nickname;
    public static int nicknameEditText = R.id.nicknameEditText;
    /**
     * Short common words such as no, release, start and end are legal Java identifiers and not
     * keywords. That is why they can appear here unchanged as field names.
     */
    public static int no = R.id.no;
    public static int notificationIcon = R.id.notificationIcon;
    public static int numberOfTicketsWonTextView = R.id.numberOfTicketsWonTextView;
    public static int numberOfUnreadPNs = R.id.numberOfUnreadPNs;
    public static int odd = R.id.odd;
    public static int offsetGuideline = R.id.offsetGuideline;
    public static int oldStaticText = R.id.oldStaticText;
    public static int order = R.id.order;
    public static int page = R.id.page;
    public static int parentCommentClearButton = R.id.parentCommentClearButton;
    public static int parentCommentContainer = R.id.parentCommentContainer;
    public static int parentCommentTextTextView = R.id.parentCommentTextTextView;
    public static int participantButton = R.id.participantButton;
    public static int password = R.id.password;
    public static int passwordAgain = R.id.passwordAgain;
    public static int passwordEditText = R.id.passwordEditText;
    public static int percentageBackFillFrameLayout = R.id.percentageBackFillFrameLayout;
    public static int percentageTextView = R.id.percentageTextView;
    public static int phoneNumber = R.id.phoneNumber;
    public static int phoneNumberEditText = R.id.phoneNumberEditText;
    public static int photoSource = R.id.photoSource;
    public static int photoUpdated = R.id.photoUpdated;
    public static int photoUrl = R.id.photoUrl;
    public static int playBetNow = R.id.playBetNow;
    public static int play_again_button = R.id.play_again_button;
    public static int play_game_button = R.id.play_game_button;
    public static int playerName = R.id.playerName;
    public static int playerPhoto = R.id.playerPhoto;
    public static int playerSearch = R.id.playerSearch;
    public static int playerSearchResultsRecyclerView = R.id.playerSearchResultsRecyclerView;
    public static int playerThumb = R.id.playerThumb;
    public static int points = R.id.points;
    public static int pointsFromQuiz = R.id.pointsFromQuiz;
    public static int pointsTextView = R.id.pointsTextView;
    public static int positiveButton = R.id.positiveButton;
    public static int previous_games_button = R.id.previous_games_button;
    public static int privacyAndPolicyTextView = R.id.privacyAndPolicyTextView;
    public static int prizeImageView = R.id.prizeImageView;
    public static int prizes = R.id.prizes;
    public static int prizesImageSimpleDrawee = R.id.prizesImageSimpleDrawee;
    public static int prizesImageView = R.id.prizesImageView;
    public static int progressBar = R.id.progressBar;
    public static int providerId = R.id.providerId;
    public static int pulseDiscoverButton = R.id.pulseDiscoverButton;
    public static int pulseLogoAndHeadlineContainer = R.id.pulseLogoAndHeadlineContainer;
    public static int pulseLogoImageView = R.id.pulseLogoImageView;
    public static int pulseTagTextView = R.id.pulseTagTextView;
    public static int pulseTimelineButton = R.id.pulseTimelineButton;
    public static int question = R.id.question;
    public static int questionTextView = R.id.questionTextView;
    /**
     * Six numbered race entries run from race1 to race6 with no gap. A lookup by number therefore
     * needs the range 1 to 6.
     */
    public static int race1 = R.id.race1;
    public static int race2 = R.id.race2;
    public static int race3 = R.id.race3;
    public static int race4 = R.id.race4;
    public static int race5 = R.id.race5;
    public static int race6 = R.id.race6;
    /**
     * The range seek bar has its own container plus separate ids for the left and right thumb
     * values and for the minimum and maximum labels. Updating both ends needs both the left and
     * the right id.
     */
    public static int rangeSeekBar = R.id.rangeSeekBar;
    public static int rangeSeekBarContainer = R.id.rangeSeekBarContainer;
    public static int rangeSeekBarLeftSeekBarValue = R.id.rangeSeekBarLeftSeekBarValue;
    public static int rangeSeekBarMaxValue = R.id.rangeSeekBarMaxValue;
    public static int rangeSeekBarMinValue = R.id.rangeSeekBarMinValue;
    public static int rangeSeekBarRightSeekBarValue = R.id.rangeSeekBarRightSeekBarValue;
    public static int ranking = R.id.ranking;
    public static int rate = R.id.rate;
    public static int rePasswordEditText = R.id.rePasswordEditText;
    public static int reSendButton = R.id.reSendButton;
    public static int recyclerView = R.id.recyclerView;
    public static int recyclerViewComments = R.id.recyclerViewComments;
    public static int recyclerViewCommentsEmbedMessage = R.id.recyclerViewCommentsEmbedMessage;
    public static int recyclerViewCommentsEmbedMessageContainer = R.id.recyclerViewCommentsEmbedMessageContainer;
    public static int recyclerViewCommentsEmbedMessageImage = R.id.recyclerViewCommentsEmbedMessageImage;
    public static int recyclerViewCommentsEmbedMessageTitle = R.id.recyclerViewCommentsEmbedMessageTitle;
    public static int recyclerViewEmbedMessage = R.id.recyclerViewEmbedMessage;
    public static int recyclerViewEmbedMessageContainer = R.id.recyclerViewEmbedMessageContainer;
    public static int recyclerViewEmbedMessageImage = R.id.recyclerViewEmbedMessageImage;
    public static int recyclerViewEmbedMessageTitle = R.id.recyclerViewEmbedMessageTitle;
    public static int recyclerViewNewsDetail = R.id.recyclerViewNewsDetail;
    public static int recyclerViewSurvey = R.id.recyclerViewSurvey;
    public static int recyclerViewTags = R.id.recyclerViewTags;
    public static int release = R.id.release;
    public static int reminderSwitch = R.id.reminderSwitch;
    public static int replayButton = R.id.replayButton;
    public static int replayImageButtonStaticTextView = R.id.replayImageButtonStaticTextView;
    public static int reply = R.id.reply;
    public static int replyActionContainer = R.id.replyActionContainer;
    public static int replyAndReportActionButtonsContainer = R.id.replyAndReportActionButtonsContainer;
    public static int report = R.id.report;
    public static int reportActionContainer = R.id.reportActionContainer;
    public static int reportButton = R.id.reportButton;
    public static int reportImageButtonStaticTextView = R.id.reportImageButtonStaticTextView;
    public static int reserveWinner = R.id.reserveWinner;
    public static int restartButton = R.id.restartButton;
    public static int result = R.id.result;
    public static int resultAnnouncementButton = R.id.resultAnnouncementButton;
    public static int resultsButton = R.id.resultsButton;
    public static int rightIcon = R.id.rightIcon;
    public static int rootConstraintLayout = R.id.rootConstraintLayout;
    public static int save = R.id.save;
    public static int saveButton = R.id.saveButton;
    public static int score = R.id.score;
    public static int scoreOrMinute = R.id.scoreOrMinute;
    public static int searchView = R.id.searchView;
    public static int secondDataContainer = R.id.secondDataContainer;
    public static int secondUpperData = R.id.secondUpperData;
    public static int selectedAccent = R.id.selectedAccent;
    public static int selectorTabbar = R.id.selectorTabbar;
    public static int settingsButton = R.id.settingsButton;
    public static int shareButton = R.id.shareButton;
    public static int share_facebook = R.id.share_facebook;
    public static int share_static_text = R.id.share_static_text;
    public static int share_telegram = R.id.share_telegram;
    public static int share_whatsapp = R.id.share_whatsapp;
    public static int share_x = R.id.share_x;
    public static int shortcutsRecyclerView = R.id.shortcutsRecyclerView;
    public static int signInAndUp = R.id.signInAndUp;
    public static int signInTextView = R.id.signInTextView;
    public static int signOutButton = R.id.signOutButton;
    public static int signUp = R.id.signUp;
    public static int signUpTextView = R.id.signUpTextView;
    public static int sourcePlatformIconImageView = R.id.sourcePlatformIconImageView;
    public static int sourcePlatformNameTextView = R.id.sourcePlatformNameTextView;
    public static int spinItButton = R.id.spinItButton;
    public static int spinLuckyWheelButton = R.id.spinLuckyWheelButton;
    public static int sponsoredImageView = R.id.sponsoredImageView;
    public static int stadiumBg = R.id.stadiumBg;
    public static int start = R.id.start;
    public static int staticAnonymousTicketNotificationStaticTextView = R.id.staticAnonymousTicketNotificationStaticTextView;
    public static int staticCameraTextView = R.id.staticCameraTextView;
    public static int staticCameraThumbImageView = R.id.staticCameraThumbImageView;
    public static int staticCancelTextView = R.id.staticCancelTextView;
    public static int staticCurrentPointsNotificationTextView = R.id.staticCurrentPointsNotificationTextView;
    public static int staticFeedImageView = R.id.staticFeedImageView;
    public static int staticGalleryTextView = R.id.staticGalleryTextView;
    public static int staticGalleryThumbImageView = R.id.staticGalleryThumbImageView;
    public static int staticQuestionMarkImageView = R.id.staticQuestionMarkImageView;
    public static int staticText = R.id.staticText;
    /**
     * With underscores in the names, staticText sorts before staticText_1 and staticText_2. Those
     * in turn sort before staticTitleTextView, because 'e' (101) in "Te" is less than 'i' (105) in
     * "Ti".
     */
    public static int staticText_1 = R.id.staticText_1;
    public static int staticText_2 = R.id.staticText_2;
    public static int staticTitleTextView = R.id.staticTitleTextView;
    public static int staticTotal = R.id.staticTotal;
    public static int statisticName = R.id.statisticName;
    public static int status = R.id.status;
    public static int stepView = R.id.stepView;
    public static int stepViewArrowImageView = R.id.stepViewArrowImageView;
    public static int streakGameFormStaticSubtitleTextView = R.id.streakGameFormStaticSubtitleTextView;
    public static int streakGameMemberInfoContainerCenterGuideline = R.id.streakGameMemberInfoContainerCenterGuideline;
    public static int subTitleTextView = R.id.subTitleTextView;
    public static int submit = R.id.submit;
    public static int submitButton = R.id.submitButton;
    public static int submitCommentImageButton = R.id.submitCommentImageButton;
    public static int summary = R.id.summary;
    public static int summaryOfTheDayDateDialogStaticTitleTextView = R.id.summaryOfTheDayDateDialogStaticTitleTextView;
    public static int supportEmail = R.id.supportEmail;
    public static int surfaceView = R.id.surfaceView;
    public static int surname = R.id.surname;
    public static int surnameEditText = R.id.surnameEditText;
    public static int surveyButtonRow1 = R.id.surveyButtonRow1;
    public static int surveyButtonRow2 = R.id.surveyButtonRow2;
    public static int surveyContainer = R.id.surveyContainer;
    public static int sweepstake = R.id.sweepstake;
    public static int swipeRefresh = R.id.swipeRefresh;
    public static int tabContainer = R.id.tabContainer;
    public static int tabLayout = R.id.tabLayout;
    public static int tabs = R.id.tabs;
    /**
     * The team1 block has eleven fields, and the team2 block below has the same eleven suffixes,
     * from Bar to Score. Code that picks one side or the other by a flag relies on every team1
     * suffix having a team2 partner. An entry added to one block without its partner would leave
     * the other side with no id.
     */
    public static int team1Bar = R.id.team1Bar;
    public static int team1BarContainer = R.id.team1BarContainer;
    public static int team1Data = R.id.team1Data;
    public static int team1Event = R.id.team1Event;
    public static int team1EventThumb = R.id.team1EventThumb;
    public static int team1LastFiveMatchesContainer = R.id.team1LastFiveMatchesContainer;
    public static int team1Logo = R.id.team1Logo;
    public static int team1Name = R.id.team1Name;
    public static int team1PlayerName = R.id.team1PlayerName;
    public static int team1PlayerNo = R.id.team1PlayerNo;
    public static int team1Score = R.id.team1Score;
    public static int team2Bar = R.id.team2Bar;
    public static int team2BarContainer = R.id.team2BarContainer;
    public static int team2Data = R.id.team2Data;
    public static int team2Event = R.id.team2Event;
    public static int team2EventThumb = R.id.team2EventThumb;
    public static int team2LastFiveMatchesContainer = R.id.team2LastFiveMatchesContainer;
    public static int team2Logo = R.id.team2Logo;
    public static int team2Name = R.id.team2Name;
    public static int team2PlayerName = R.id.team2PlayerName;
    public static int team2PlayerNo = R.id.team2PlayerNo;
    public static int team2Score = R.id.team2Score;
    public static int teamName = R.id.teamName;
    public static int teamNames = R.id.teamNames;
    /**
     * The spelled-out teamOne and teamTwo names are distinct from team1 and team2 above.
     * teamOneName and team1Name are two different ids and may belong to different layouts.
     */
    public static int teamOneName = R.id.teamOneName;
    public static int teamOneNameButton = R.id.teamOneNameButton;
    public static int teamOneThumb = R.id.teamOneThumb;
    public static int teamPlayersRecyclerView = R.id.teamPlayersRecyclerView;
    public static int teamTwoName = R.id.teamTwoName;
    public static int teamTwoNameButton = R.id.teamTwoNameButton;
    public static int teamTwoThumb = R.id.teamTwoThumb;
    /**
     * team_logo and team_name come after every teamX entry because '_' (95) is greater than any
     * uppercase letter. They are different ids from team1Logo and teamName.
     */
    public static int team_logo = R.id.team_logo;
    public static int team_name = R.id.team_name;
    public static int termsAndConditionsButton = R.id.termsAndConditionsButton;
    public static int text = R.id.text;
    public static int textView = R.id.textView;
    /**
     * textView1 and textView2 sort ahead of textViewBody because the digits '1' (49) and '2' (50)
     * are below 'B' (66).
     */
    public static int textView1 = R.id.textView1;
    public static int textView2 = R.id.textView2;
    public static int textViewBody = R.id.textViewBody;
    public static int thumb = R.id.thumb;
    public static int thumbContainer = R.id.thumbContainer;
    public static int thumb_dislike = R.id.thumb_dislike;
    public static int thumb_like = R.id.thumb_like;
    public static int thumbsDownButton = R.id.thumbsDownButton;
    public static int thumbsUpButton = R.id.thumbsUpButton;
    public static int ticketStaticImageView = R.id.ticketStaticImageView;
    public static int ticketsInformation = R.id.ticketsInformation;
    public static int ticketsWonStaticTextView = R.id.ticketsWonStaticTextView;
    public static int time = R.id.time;
    public static int title = R.id.title;
    public static int titleAndHeadlineContainer = R.id.titleAndHeadlineContainer;
    public static int titleContainer = R.id.titleContainer;
    public static int titleTextView = R.id.titleTextView;
    public static int toggleSwitch = R.id.toggleSwitch;
    public static int toggleVideoPlaybackSoundImageButton = R.id.toggleVideoPlaybackSoundImageButton;
    public static int toolbar = R.id.toolbar;
    public static int topAdContainer = R.id.topAdContainer;
    public static int total = R.id.total;
    public static int totalBet = R.id.totalBet;
    public static int totalBetsContainer = R.id.totalBetsContainer;
    public static int totalContainer = R.id.totalContainer;
    public static int totalOdd = R.id.totalOdd;
    public static int totalTickets = R.id.totalTickets;
    public static int tournamentLogo = R.id.tournamentLogo;
    public static int tournamentName = R.id.tournamentName;
    public static int trailingIcon = R.id.trailingIcon;
    public static int tutorial = R.id.tutorial;
    public static int tv_message = R.id.tv_message;
    public static int tv_title = R.id.tv_title;
    public static int twitterLoginButton = R.id.twitterLoginButton;
    /**
     * Java names are case-sensitive, so uId and uid are two separate fields bound to two separate
     * R.id entries. Using the wrong one still compiles but looks up a different view.
     */
    public static int uId = R.id.uId;
    public static int uid = R.id.uid;
    public static int unknown = R.id.unknown;
    public static int updateButton = R.id.updateButton;
    public static int upper = R.id.upper;
    public static int upperDataRow = R.id.upperDataRow;
    public static int upperTextView = R.id.upperTextView;
    public static int upperTitle = R.id.upperTitle;
    public static int url = R.id.url;
    public static int userRanking = R.id.userRanking;
    public static int userRankingContainer = R.id.userRankingContainer;
    public static int usernameEditText = R.id.usernameEditText;
    public static int value = R.id.value;
    public static int verticalCenterGuideline = R.id.verticalCenterGuideline;
    /**
     * The digits belong to the resource name and are copied as they stand. This field holds the
     * R.id value, not the number in its name.
     */
    public static int verticalGuideline75 = R.id.verticalGuideline75;
    public static int videoContainer = R.id.videoContainer;
    public static int videoPlayer = R.id.videoPlayer;
    public static int videoPlayerWithAdPlayback = R.id.videoPlayerWithAdPlayback;
    public static int videoView = R.id.videoView;
    public static int viewPager = R.id.viewPager;
    public static int visualContainer = R.id.visualContainer;
    public static int visualImageView = R.id.visualImageView;
    public static int votes = R.id.votes;
    public static int voucherName = R.id.voucherName;
    public static int warningText = R.id.warningText;
    public static int webView = R.id.webView;
    public static int weekly_leaderboard_button = R.id.weekly_leaderboard_button;
    public static int weight = R.id.weight;
    public static int wheel = R.id.wheel;
    /**
     * Even very long names stay on one line with exactly the same spelling as the resource.
     * Tooling that matches R.id names to these fields depends on that.
     */
    public static int whenLuckyWheelWillBeAvailableContainer = R.id.whenLuckyWheelWillBeAvailableContainer;
    public static int whenResultsWillBeAnnouncedButton = R.id.whenResultsWillBeAnnouncedButton;
    public static int whoIsThisStaticText = R.id.whoIsThisStaticText;
    public static int winner = R.id.winner;
    public static int writeCommentContainer = R.id.writeCommentContainer;
    public static int writerName = R.id.writerName;
    public static int wrongAnswer = R.id.wrongAnswer;
    /**
     * This is the last initializer. After it runs, every field holds the value its R.id entry had
     * at that moment, and none of them changes unless some code assigns to it.
     */
    public static int zoomableThumb = R.id.zoomableThumb;
}
