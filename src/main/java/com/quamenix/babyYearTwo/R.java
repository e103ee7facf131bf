package com.quamenix.babyYearTwo;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int bgcolor=0x7f070007;
        public static final int bgcolornew=0x7f070008;
        public static final int bluelight=0x7f070001;
        public static final int brown=0x7f070006;
        public static final int gray=0x7f070009;
        public static final int greenlight=0x7f070002;
        public static final int headeractions=0x7f070005;
        public static final int lightgray=0x7f07000a;
        public static final int orange=0x7f07000b;
        public static final int orangenew=0x7f07000c;
        public static final int white=0x7f070000;
        public static final int whiteblue=0x7f070004;
        public static final int whitegreen=0x7f070003;
    }
    public static final class drawable {
        public static final int baby=0x7f020000;
        public static final int back=0x7f020001;
        public static final int border=0x7f020002;
        public static final int contact=0x7f020003;
        public static final int cornershape=0x7f020004;
        public static final int customshape=0x7f020005;
        public static final int gradientshape=0x7f020006;
        public static final int head=0x7f020007;
        public static final int home=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int iconnew=0x7f02000a;
        public static final int like=0x7f02000b;
        public static final int links=0x7f02000c;
        public static final int mom=0x7f02000d;
        public static final int months=0x7f02000e;
        public static final int newmombabyyyy=0x7f02000f;
        public static final int next=0x7f020010;
        public static final int ourapps=0x7f020011;
        public static final int preg=0x7f020012;
        public static final int progress=0x7f020013;
        public static final int sellinks=0x7f020014;
        public static final int selmonths=0x7f020015;
        public static final int selpreg=0x7f020016;
        public static final int settings=0x7f020017;
        public static final int settingsicon=0x7f020018;
        public static final int share=0x7f020019;
        public static final int ultrafull=0x7f02001a;
        public static final int untitled=0x7f02001b;
    }
    public static final class id {
        public static final int ScrollView01=0x7f090013;
        public static final int adView=0x7f09001d;
        public static final int babyDetails=0x7f090029;
        public static final int checkBox1=0x7f09002f;
        public static final int checkBox2=0x7f090030;
        public static final int checkBox3=0x7f090031;
        public static final int closeBtn=0x7f09002d;
        public static final int datePicker1=0x7f09002b;
        public static final int daysLayout=0x7f090000;
        public static final int detailNewUser=0x7f09002a;
        public static final int existingUser=0x7f090021;
        public static final int header=0x7f09001e;
        public static final int headerText=0x7f090026;
        public static final int imageView1=0x7f090025;
        public static final int imageView2=0x7f090027;
        public static final int infoHeader=0x7f09001a;
        public static final int item1=0x7f090032;
        public static final int item2=0x7f090033;
        public static final int links=0x7f090012;
        public static final int linksView=0x7f090023;
        public static final int linktoInfo=0x7f09001b;
        public static final int linktonames=0x7f090015;
        public static final int linktonamesHeader=0x7f090014;
        public static final int linktonewbaby=0x7f090019;
        public static final int linktosport=0x7f090017;
        public static final int mainViewApp=0x7f09001c;
        public static final int mainscreen=0x7f09000e;
        public static final int month=0x7f090011;
        public static final int monthsLayout=0x7f090006;
        public static final int monthsText=0x7f090008;
        public static final int monthsView=0x7f090022;
        public static final int myText=0x7f090028;
        public static final int newUser=0x7f090020;
        public static final int newbabyHeader=0x7f090018;
        public static final int ourapps=0x7f09000c;
        public static final int preg=0x7f090010;
        public static final int pregnancyView=0x7f09001f;
        public static final int radio_group=0x7f09002e;
        public static final int rate=0x7f09000d;
        public static final int settingsIcon=0x7f09000f;
        public static final int sharebtn=0x7f09000b;
        public static final int skillOne=0x7f09000a;
        public static final int sportHeader=0x7f090016;
        public static final int tab2=0x7f090024;
        public static final int textView10=0x7f090009;
        public static final int textView2=0x7f09002c;
        public static final int textView3=0x7f090005;
        public static final int textView5=0x7f090002;
        public static final int textView55=0x7f090007;
        public static final int textView7=0x7f090004;
        public static final int ttitle=0x7f090001;
        public static final int weeksLayout=0x7f090003;
    }
    public static final class layout {
        public static final int existinguserview=0x7f030000;
        public static final int headeractions=0x7f030001;
        public static final int headerbuttons=0x7f030002;
        public static final int linksview=0x7f030003;
        public static final int mainpregnancy=0x7f030004;
        public static final int monthsview=0x7f030005;
        public static final int newuserview=0x7f030006;
        public static final int popuplayout=0x7f030007;
        public static final int splash=0x7f030008;
    }
    public static final class menu {
        public static final int menu=0x7f080000;
    }
    public static final class raw {
        public static final int jingle=0x7f040000;
        public static final int months=0x7f040001;
        public static final int skills=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int ga_trackingId=0x7f050000;
    }
}
