/*
 * Runs a phone app as a screen state machine: the int field mode picks which draw method paints
 * each frame, and keyPressed and keyReleased change mode and the per-screen focus fields those
 * draw methods read. The constructor calls initState to give every mode and focus id its value and
 * set the start state. setup then loads all images and the font and creates the Phone and
 * Messenger, so the first draw finds everything loaded. Text fields are filled by textInput
 * prompts opened from short-lived modes that draw switches straight back to their parent screen.
 * The two scrolling walls share slideX and wallFocus, and the SMS screen sends textToSend through
 * the Messenger.
 */
import javax.microedition.lcdui.Canvas;

import processing.core.PFont;
import processing.core.PImage;
import processing.core.PMIDlet;
import processing.messaging.Messenger;
import processing.phone.Phone;

/**
 * Extends PMIDlet, whose runtime calls setup once, then draw every frame and the key handlers on
 * key events; all state lives in instance fields shared by those callbacks.
 */
public class hacktion extends PMIDlet{
  
  //******************************************************************GLOBAL DECLARATION************************************************************
  //*****************************************************************************************************************************************************
  
  //bg IMAGE
  PImage backgroundP;
 
  //OK AND BACK IMAGE
  PImage ok;
  PImage back;
  PImage send;
  //START IMAGE
  PImage write;
  /**
   * hacktion is drawn only in the first band of drawAnima (moove below 10); hcktion replaces it in
   * every later band, shifted by a few pixels from band to band.
   */
  PImage hacktion;
  PImage hcktion;
  /**
   * Frames drawn under hcktion by drawAnima, first in the order 2, 3, 4, 7, 9, 12, 14 and then
   * back down to 2.
   */
  PImage animFrame2;
  PImage animFrame3;
  PImage animFrame4;
  PImage animFrame7;
  PImage animFrame9;
  PImage animFrame12;
  PImage animFrame14;
  PImage startLogin;
  PImage startSignup;
  /**
   * Focus marker drawn at starIconFocusX/Y by the start, login, user, new and second new screens;
   * the hack and wall screens do not draw it.
   */
  PImage stariconFocus;
  //LOGIN
  PImage loginUser;
  PImage loginPsw;
  PImage loginForgot;
  PImage loginText;
  //USERPAGE
  PImage userName;
  PImage userPoint;
  PImage userAvatar;
  /**
   * drawUser shows one of these two at (65,103), chosen by userStatus.
   */
  PImage userOnline;
  PImage userOffline;
  PImage userHack;
  PImage userCanovaccio;
  PImage userBot;
  //HACKPAGE
  PImage newI;
  /**
   * drawHack draws newI, othI and oldI at (20,20) for the resting focus values 0, 2 and 4, and the
   * three in-between images at (20,50) for 1, 3 and 5.
   */
  PImage new_othI;
  PImage othI;
  PImage oth_oldI;
  PImage oldI;
  PImage old_newI;
  //WALLPAGE
  PImage wall;
  /**
   * Every wall sticker is drawn with stick; shadow is laid over a sticker near the screen center,
   * as tested in drawWall and drawWallO.
   */
  PImage stick;
  PImage shadow;
  PImage avA;
  PImage avB;
  PImage avC;
  //NEWHACKPAGE
  PImage newTitle;
  PImage newWhen;
  PImage newWhere;
  PImage newBox;
  PImage newBdesc;
  PImage newBbox;
  PImage newBimage;
  PImage newImage;
  PImage txt;
  PImage txt2;
  PImage txtW;
  PImage msgBox;
  PImage mose;
  PImage ins;
  PImage partecipate;
  //FONT
  PFont font;
  //****STRING****
  String nickname;
  /**
   * These text fields are filled from textInput prompts called inside draw, and draw writes them
   * onto their screens with text() each frame.
   */
  String password;
  String title;
  String where;
  String when;
  String description;
  String wmsg;
  /**
   * Holds the SMS text; initState and each send in keyReleased set it to a single space, and
   * drawSms and the FIRE handler compare it against that value.
   */
  String textToSend;
  //****INT****
  int moove;
  /**
   * The marker position persists between frames, so a screen whose focus value matches none of its
   * branches redraws the marker where it was last placed, possibly by another screen.
   */
  int starIconFocusX;
  int starIconFocusY;
  /**
   * x of the wall image's left edge, kept within width-wall.width to 0 after each scroll step;
   * shared by drawWall and drawWallO, so both walls open at the offset the other left.
   */
  int slideX;
  //****PHONE****
  Phone myPhone;
  Messenger messenger;


  //****MODE****
  int MODE_ANIMA;
  /**
   * Mode ids are plain fields set to 0 to 21 in initState; before that they are all 0, so
   * initState has to run before draw or any key handler compares mode against them.
   */
  int MODE_START;
  int MODE_LOGIN;
  int MODE_NICKNAME;
  int MODE_PASSWORD;
  int MODE_USER;
  int MODE_TRE;
  int MODE_HACK;
  int MODE_WALL;
  int MODE_NEW;
  int MODE_TITLE;
  int MODE_WHERE;
  int MODE_WHEN;
  int MODE_NEWB;
  int MODE_DESCRIPTION;
  int MODE_STICKER;
  int MODE_STICKERB;
  int MODE_MSG;
  int MODE_WMSG;
  int MODE_SMS;
  int MODE_WALLO;
  int MODE_STICKWALL;
  //****FOCUS****
  int STARTFOCUS_LOGIN;
  /**
   * Focus ids reuse small values across screens; each focus field is compared with the ids of its
   * own screen, except drawNew and drawNewB, which test USERFOCUS ids that hold the same 0, 1, 2
   * as NEWFOCUS and NEWBFOCUS.
   */
  int STARTFOCUS_SIGNUP;
  int LOGINFOCUS_USER;
  int LOGINFOCUS_PSW;
  int LOGINFOCUS_FORGOT;
  int USERFOCUS_STATUS;
  int USERFOCUS_HACK;
  int USERFOCUS_CAN;
  int STATUS_ON;
  int STATUS_OFF;
  int IDEAFOCUS_NEW;
  int IDEAFOCUS_NEOT;
  int IDEAFOCUS_OTHER;
  int IDEAFOCUS_OTOL;
  int IDEAFOCUS_OLD;
  int IDEAFOCUS_OLNE;
  /**
   * WALLFOCUS_C holds the wall still, P moves it 15 px left per frame and M 15 px right; M is -1
   * so all three values differ.
   */
  int WALLFOCUS_C;
  int WALLFOCUS_P;
  int WALLFOCUS_M;
  int NEWFOCUS_TITLE;
  int NEWFOCUS_WHEN;
  int NEWFOCUS_WHERE;
  int NEWBFOCUS_D;
  int NEWBFOCUS_I;

  //****CURRENT MODE & FOCUS****
  int mode;
  /**
   * One focus field per screen, so each screen keeps its selected row when left and re-entered.
   */
  int startFocus;
  int loginFocus;
  int userFocus;
  int userStatus;
  int hackFocus;
  int wallFocus;
  int newFocus;
  int newBFocus;

  
  //******************************************************************LOAD IMAGES*******************************************************************
  //************************************************************************************************************************************************
  
  //LOAD IMAGEs
  public void loadImages()
  {
  // Called once from setup before the first draw; the draw methods use these fields directly.
  backgroundP = loadImage("bg3.png");
  
  ok=loadImage("ok.png");
  back=loadImage("back.png");
  send=loadImage("send.png");
  
  write=loadImage("writeMsg.png");
  
  hacktion=loadImage("hacktion.png");
  hcktion=loadImage("hction.png");
  
  animFrame2=loadImage("a2.png");
  animFrame3=loadImage("a3.png");
  animFrame4=loadImage("a4.png");
  animFrame7=loadImage("a7.png");
  animFrame9=loadImage("a9.png");
  animFrame12=loadImage("a12.png");
  animFrame14=loadImage("a14.png");
  startLogin=loadImage("login.png");
  startSignup=loadImage("signup.png");
  stariconFocus=loadImage("star.png");
  
  loginUser=loadImage("iconaUser.png");
  loginPsw=loadImage("iconaKey.png");
  loginForgot=loadImage("forgot.png");
  loginText=loadImage("boxLoginSignup.png");
  
  userName=loadImage("name.png");
  userPoint=loadImage("points.png");
  userAvatar=loadImage("boxAvatar.png");
  
  userOnline=loadImage("online.png");
  userOffline=loadImage("offline.png");
  
  userHack=loadImage("hacktions.png");
  userCanovaccio=loadImage("canovacio.png");
  userBot=loadImage("button.png");
  
  newI=loadImage("new.png");
  new_othI=loadImage("beforeNew.png");
  othI=loadImage("current.png");
  oth_oldI=loadImage("beforeOthers.png");
  oldI=loadImage("old.png");
  old_newI=loadImage("beforeOld.png");
  
  wall = loadImage("bg4.png");
  stick = loadImage("sticker.png");
   shadow = loadImage("ombra.png");
  
  newTitle = loadImage("title.png");
  newWhen = loadImage("when.png");
  newWhere = loadImage("where.png");
  newBox = loadImage("boxDefoult.png");
  newBdesc = loadImage("description.png");
  newBbox = loadImage("boxDescription.png");
  newImage = loadImage("image.png");
  
  msgBox = loadImage("boxMsg.png");
  
 
  avA = loadImage("avA.png");
  avB = loadImage("avB.png");
  avC = loadImage("avC.jpg"); 
  
  txt = loadImage("txt_a.png");
  txt2 = loadImage("txt_b.png");
  txtW = loadImage("txt_c.png");
  mose = loadImage("mo.png");
  ins = loadImage("ins.png");
  partecipate = loadImage("participate.png");
  
  }
  //**************************************************************ANIMA MODE ***********************************************************************
  //************************************************************************************************************************************************
 public void drawAnima()
 {
   //bg
  image(backgroundP,0,0);
  //OLD HACKTION
  moove+=5;
  // moove grows by 5 per call and is 5 on the first frame, so every band is drawn in turn.
  if(moove<10) image(hacktion,0,60);
  // Each band covers 10 units of moove, which is two calls at 5 per call; for example the 9th call
  // brings moove to 45, so the 40 to 50 band draws hcktion at (2,58) and animFrame7 at (22,78).
  if(moove>=10 && moove<20)
  {
    image(hcktion,0,60);
    image(animFrame2,33,90);
  } 
  
  if(moove>=20 && moove<30)
  {
     image(hcktion,3,63);
     image(animFrame3,33,93);
  }  
  
    if(moove>=30 && moove<40)
  {
     image(hcktion,-1,59);
     image(animFrame4,28,79);
  } 
  
    if(moove>=40 && moove<50)
  {
     image(hcktion,2,58);
     image(animFrame7,22,78);
  } 
  
  
      if(moove>=50 && moove<60)
  {
     image(hcktion,0,60);
     image(animFrame9,20,77);
  } 
  
  
    if(moove>=60 && moove<70)
  {
     image(hcktion,0,60);
     image(animFrame12,15,70);
  }
  if(moove>=70 && moove<80)
  {
     image(hcktion,-2,62);
     image(animFrame14,12,62);
  }
   if(moove>=80 && moove<90)
  {
     image(hcktion,0,60);
     image(animFrame14,10,60);
  }
  
  //REWIND
  
  if(moove>=90 && moove<100)
  {
     // The rewind bands replay frames 12, 9, 7, 4 and 3 in reverse, each with its own small
     // offsets, ending back at the pose of the 10 to 20 band.
     image(hcktion,2,63);
     image(animFrame12,17,73);
  }
  
 if(moove>=100 && moove<110)
  {
     image(hcktion,-1,60);
     image(animFrame9,19,77);
  }  
  
 if(moove>=110 && moove<120)
  {
     image(hcktion,1,58);
     image(animFrame7,21,78);
  }  
  
   if(moove>=120 && moove<130)
  {
     image(hcktion,-3,60);
     image(animFrame4,25,80);
  }
  
   if(moove>=130 && moove<140)
  {
     image(hcktion,0,62);
     image(animFrame3,30,92);
  }
  
   // This last band holds twelve frames (140 to 195). At 200, nothing past the background is
   // drawn here, and draw() switches to the start screen.
   if(moove>=140 && moove<200)
  {
     image(hcktion,0,60);
     image(animFrame2,33,90);
  }
 }
 //**************************************************************START MODE ***********************************************************************
  //************************************************************************************************************************************************
 
 public void drawStart(int focus)
 {
  // ok at (145,175) and back at (8,184) are drawn at these same spots on most screens.
  image(backgroundP,0,0);
  image(ok,145,175);
  image(back,8,184);
  image(startLogin,50,60);
  image(startSignup,50,90);
  // Focus 0 puts the marker beside the login image at y 60 and focus 1 beside signup at y 90; any
  // other value keeps the previous position.
  if(focus==STARTFOCUS_LOGIN)
  {
    starIconFocusX=25;
    starIconFocusY=60;
  }
  
  else if(focus==STARTFOCUS_SIGNUP)
  {
    starIconFocusX=25;
    starIconFocusY=90;
  }
  
  image(stariconFocus,starIconFocusX,starIconFocusY);
 }
 //**************************************************************LOGIN MODE ***********************************************************************
  //************************************************************************************************************************************************
 public void drawLogin(int focus)
 {
  image(backgroundP,0,0);
  image(ok,145,175);
  image(back,8,184);
  image(loginUser,27,67);
  image(loginPsw,29,115);
  image(loginForgot,29,140);
  // Marker rows at y 70, 110 and 140 line up with the user icon, the key icon and the forgot
  // image.
  if(focus==LOGINFOCUS_USER)
  {
    starIconFocusX=8;
    starIconFocusY=70;
  }
  
  else if(focus==LOGINFOCUS_PSW)
  {
    starIconFocusX=8;
    starIconFocusY=110;
  }
  
   else if(focus==LOGINFOCUS_FORGOT)
  {
    starIconFocusX=8;
    starIconFocusY=140;
  }
  
  image(stariconFocus,starIconFocusX,starIconFocusY);
  // The two boxes are drawn last, and draw then writes nickname and password on top of them at
  // (68,87) and (68,127).
  image(loginText,63,70);
  image(loginText,63,110);
 }
 
 //****************************************************************NICKNAME MODE*********************************************************************
  //************************************************************************************************************************************************
public void drawNickname()
 {
    
// Called only from draw in MODE_NICKNAME; the prompt opens with empty text and 20 as its size
// argument, its result replaces nickname, and draw sets MODE_LOGIN right after.
nickname=textInput("INSERT YOUR NICKNAME","",20);
  
 }
 //***************************************************************PASSWORD MODE**********************************************************************
  //************************************************************************************************************************************************
public void drawPassword()
 {
  // Same pattern as drawNickname, writing password; draw returns to MODE_LOGIN after it.
  password=textInput("INSERT YOUR PASSWORD","",20);
  }
 //***************************************************************VOID PAGE**************************************************************************
  //************************************************************************************************************************************************
  
public void drawTre()
{
// A screen with only the background. It is reached from the forgot row with FIRE.
image(backgroundP,0,0);
}
 //*****************************************************************USER MODE************************************************************************
  //*************************************************************************************************************************************************
public void drawUser(int focus, int status)
{
  //BACKGROUND
image(backgroundP,0,0);
image(ok,145,175);
image(back,8,184);

//NAME POINTS BOX
image(userName,20,20);
image(userPoint,20,40);

//AVATAR
image(userAvatar,90,20);

//BUTTONS
image(userBot,40,100);
// The three buttons at y 100, 130 and 160 carry the status image, userHack and userCanovaccio, and
// the marker rows at y 103, 133 and 163 match them.
image(userBot,40,130);
image(userBot,40,160);

//TEXTS BUTTONS
image(userHack,50,133);
image(userCanovaccio,45,163);

//ON AND OFF COMMAND
if(status==STATUS_ON) image(userOnline,65,103);
else if(status==STATUS_OFF)image(userOffline,65,103);

//FOCUS
if(focus==USERFOCUS_STATUS)
{
  starIconFocusX=15;
  starIconFocusY=103;
}
else if(focus==USERFOCUS_HACK)
{
  starIconFocusX=15;
  starIconFocusY=133;
}
else if(focus==USERFOCUS_CAN)
{
  starIconFocusX=15;
  starIconFocusY=163;
}
// The marker is drawn after the buttons so it stays visible over them.
image(stariconFocus,starIconFocusX,starIconFocusY);

}

 //*******************************************************************HACKTION MODE********************************************************************
  //*************************************************************************************************************************************************

public void drawHack(int focus)
{
 //bg
image(backgroundP,0,0);
image(ok,145,175);
image(back,8,184);

//NEW
if(focus==IDEAFOCUS_NEW)
{ 

// Exactly one image is drawn for any focus from 0 to 5. keyPressed moves from a resting value to
// an in-between one and keyReleased on to the next rest, so RIGHT from 0 shows the image for 1
// while held and lands on 2 when released.
image(newI,20,20);
}

//BEFORE NEW
if(focus==IDEAFOCUS_NEOT)
{
  image(new_othI,20,50);
  
}
//Other
if(focus==IDEAFOCUS_OTHER)
{
image(othI,20,20);
}

//BEFORE OTHERS
if(focus==IDEAFOCUS_OTOL)
{
image(oth_oldI,20,50);
}

//OLD
if(focus==IDEAFOCUS_OLD)
{
image(oldI,20,20);
}

//BEFOREOLD
if(focus==IDEAFOCUS_OLNE)
{
image(old_newI,20,50);
}
}

 //*******************************************************************WALL MODE*************************************************************************
  //*************************************************************************************************************************************************

public void drawWall( int focus)
{
  
  // While keyPressed holds focus P or M, slideX moves 15 px every frame until keyReleased sets C.
  // constrain keeps it between width-wall.width and 0, so for example one P frame from -415 gives
  // -430 unless that is below the lower bound.
  if(focus == WALLFOCUS_C) slideX = slideX;
  else if (focus==WALLFOCUS_P)
  {
  slideX -=15;
  slideX = constrain(slideX, width-wall.width, 0);
  }
  else if(focus == WALLFOCUS_M)
  {
    slideX +=15;
    slideX= constrain(slideX, width-wall.width, 0);
  }
  
  image(wall, slideX, 0);
  
  //****************PRIMA FILA****************
  
int stickX1 =  slideX +500;
// Each sticker sits at a fixed offset from slideX, so it scrolls with the wall; at the start value
// -415 sticker 1 is at x 85 and sticker 3 at x -15.
int stickY1 = 120;
  image(stick, stickX1 , stickY1);
  
  // The avatar is inset a few pixels inside its sticker; the offsets differ slightly between avA,
  // avB and avC.
  image(avC, stickX1+3 , stickY1+5);
   
int stickX2 = slideX +550;
int stickY2 = 40;
  image(stick, stickX2, stickY2);
  
  image(avC, stickX2+6,stickY2+4);
  
  
int stickX3 = slideX+400;
int stickY3 = 70;
  image(stick, stickX3, stickY3);
  
  image(avB, stickX3+6, stickY3+3);
  
  
int stickX4 = slideX+470;
int stickY4 = 20;
  image(stick, stickX4, stickY4);
  image(avA, stickX4+3 , stickY4+5);
  
  
int stickX5 = slideX+330;
int stickY5= 110;
  image(stick, stickX5, stickY5);
  image(avA, stickX5+3 , stickY5+3);
  
 
int stickX6 = slideX+300;
int stickY6 = 15;
  image(stick, stickX6, stickY6);
  image(avB, stickX6+6, stickY6+4);
  
  
int stickX7 = slideX+250;
int stickY7 = 90;
  image(stick, stickX7, stickY7);
  image(avC, stickX7+6, stickY7+3);
  
  
int stickX8 = slideX+600;
int stickY8 = 115;
  image(stick, stickX8,stickY8);
  image(avA, stickX8+3, stickY8+5);
  
  
int stickX9 = slideX+630;
int stickY9 = 10;
  image(stick, stickX9, stickY9);
  image(avB, stickX9+6, stickY9+4);
  
int stickX10 = slideX+680;
int stickY10 = 90;
  image(stick, stickX10, stickY10);
  image(avC, stickX10+6, stickY10+3);
  
int stickX11 = slideX+715;
int stickY11 =20;
  image(stick, stickX11, stickY11);
  image(avA, stickX11+3, stickY11+5);
  
  
int stickX12 = slideX +760;
int stickY12 = 120;
  image(stick,stickX12, stickY12);
  image(avB, stickX12+6, stickY12+4);
  
  //*******************************************************OMBRE***************************************************** 

if(stickX1>=width/2-40 && stickX1 <=width/2-10)
{
 // A shadow covers a sticker whose left edge lies from 40 to 10 px left of the screen center; with
 // a width of 200 that is x 60 to 90. The twelve tests are independent, so several stickers can be
 // shaded in one frame.
 image(shadow,stickX1,stickY1);
}
if(stickX2>=width/2-40 && stickX2 <=width/2-10)
{
 image(shadow,stickX2,stickY2);
}
if(stickX3>=width/2-40 && stickX3 <=width/2-10)
{
 image(shadow,stickX3,stickY3);
}
if(stickX4>=width/2-40 && stickX4 <=width/2-10)
{
 image(shadow,stickX4,stickY4);
}

if(stickX5>=width/2-40 && stickX5 <=width/2-10)
{
 image(shadow,stickX5,stickY5);
}

if(stickX6>=width/2-40 && stickX6 <=width/2-10)
{
 image(shadow,stickX6,stickY6);
}

if(stickX7>=width/2-40 && stickX7 <=width/2-10)
{
 image(shadow,stickX7,stickY7);
}

if(stickX8>=width/2-40 && stickX8 <=width/2-10)
{
 image(shadow,stickX8,stickY8);
}

if(stickX9>=width/2-40 && stickX9 <=width/2-10)
{
 image(shadow,stickX9,stickY9);
}

if(stickX10>=width/2-40 && stickX10 <=width/2-10)
{
 image(shadow,stickX10,stickY10);
}

if(stickX11>=width/2-40 && stickX11 <=width/2-10)
{
 image(shadow,stickX11,stickY11);
}

if(stickX12>=width/2-40 && stickX12 <=width/2-10)
{
 image(shadow,stickX12,stickY12);
}


  
  // ok and back are drawn after the wall and stickers so they stay on top of them.
  image(ok,145,175);
  image(back, 8, 184);
}
//*******************************************************************NEWHACKTION MODE************************************************************************

public void drawNew( int focus)
{
  //BACKGROUND
image(backgroundP,0,0);
image(ok,145,175);
image(back,8,184);

//BOX FOR INSERT TITLE WHEN WHERE

image(newBox,40,58);
image(newBox,40,98);
image(newBox,40,138);

//NAMES
image(newTitle,40,40);
image(newWhen,40,80);
image(newWhere, 40, 120);

//FOCUS
if(focus == USERFOCUS_STATUS)
{
  // The USERFOCUS ids tested here hold 0, 1 and 2, the same values keyReleased stores in newFocus
  // as NEWFOCUS_TITLE, WHEN and WHERE, so the marker goes to y 40, 80 or 120 beside the three
  // labels.
  starIconFocusX=15;
  starIconFocusY=40;
}

else if(focus == USERFOCUS_HACK)
{
  starIconFocusX=15;
  starIconFocusY=80;
}

else if(focus == USERFOCUS_CAN)
{
  starIconFocusX=15;
  starIconFocusY=120;
}

 image(stariconFocus,starIconFocusX,starIconFocusY);
 
 
}

 //*******************************************************************TITLE************************************************************************

public void drawTitle()
{
  // Same pattern as drawNickname: draw calls this once from MODE_TITLE and sets MODE_NEW right
  // after.
  title=textInput("INSERT TITLE","",20);
  }
 //*******************************************************************WHERE*************************************************************************

public void drawWhere()
 {
 where=textInput("INSERT A PLACE","",20);
 }
 //*******************************************************************WHEN**************************************************************************
public void drawWhen()
 {
 // The result goes to when, which draw writes in the third box at y 151; keyReleased opens this
 // prompt from the third row.
 when=textInput("INSERT DATE & H","",20);
 }
 
 //**************************************************************************************************************************************************

public void drawNewB(int focus)
{
  //bg
  image(backgroundP,0,0);
  // On this second page send takes the place of ok, at (130,184).
  image(send,130,184);
  image(back,8,184);
  
  //DESCRIPTION
  
  image(newBdesc,30,5);
  image(newBbox,7,23);
  image(newImage,30,120);
  image(userAvatar,83,125);
  
  //FOCUS
  if(focus == USERFOCUS_STATUS)
  {
  // Marker at y 5 for the description row (focus 0) and at y 120 for the image row (focus 1).
  starIconFocusX=10;
  starIconFocusY=5;
  }
  
  else if(focus == USERFOCUS_HACK)
{
  starIconFocusX=10;
  starIconFocusY=120;
}

 image(stariconFocus,starIconFocusX,starIconFocusY);
  
}

public void drawDescription()
{
// Allows 80 characters, against 20 for the other fields; draw writes the result at (15,40) over
// the description box drawn at (7,23).
description= textInput("INSERT THE DESCRIPTION", "", 80);
}

/**
 * Detail page for one wall sticker: the avA avatar inside the avatar box and the txt image inside
 * the text box. keyReleased opens it with key -7 from MODE_WALL while slideX is from -425 to -405.
 */
public void drawSticker()
{
image(backgroundP,0,0);
image(write,70,184);
image(back,8,184);
image(userName,20,17);
image(userPoint,20,37);
image(userAvatar,90,17);
image(avA,93,20);
image(newBbox,7,87);

image(txt,12,90);
}

/**
 * Same layout as drawSticker with avC and txt2; keyReleased opens it from MODE_WALL while slideX
 * is from -445 to -426.
 */
public void drawStickerB()
{
image(backgroundP,0,0);
image(write,70,184);
image(back,8,184);
image(userName,20,17);
image(userPoint,20,37);
image(userAvatar,90,17);
image(avC,95,21);
image(newBbox,7,87);

image(txt2,12,90);
}

/**
 * draw writes wmsg at (15,50) after this, inside the message box.
 */
public void drawMsg()
{
image(backgroundP, 0, 0);
image(send,130,184);
image(write,15,10);
image(msgBox,7,30);
}

public void drawWmsg()
{
// The prompt allows 160 characters; draw sets MODE_MSG right after.
wmsg = textInput("WRITE A MSG", "", 160);
}

public void drawSms()
{
image(backgroundP, 0, 0);
image(send, 130, 184);
image(write,15,10);
image(msgBox,7,30);

// textToSend is drawn only once it no longer equals the initial single space, so before the prompt
// is filled the box stays empty.
if(!textToSend.equals(" ")) text(textToSend, 15, 50);
}

/**
 * Scrolls exactly like drawWall with the same slideX and wallFocus, but sticker 1 sits at
 * slideX+503, and only stickers 1, 2 and 4 get inner images (ins, mose, mose).
 */
public void drawWallO( int focus)
{
  
  if(focus == WALLFOCUS_C) slideX = slideX;
  else if (focus==WALLFOCUS_P)
  {
  slideX -=15;
  slideX = constrain(slideX, width-wall.width, 0);
  }
  else if(focus == WALLFOCUS_M)
  {
    slideX +=15;
    slideX= constrain(slideX, width-wall.width, 0);
  }
  
  image(wall, slideX, 0);
  
  //****************PRIMA FILA****************
  
int stickX1 =  slideX +503;
// At slideX -415 sticker 1 is at x 88; keyReleased opens MODE_STICKWALL for slideX from -425 to
// -405, that is while this sticker is at x 78 to 98.
int stickY1 = 120;
  image(stick, stickX1 , stickY1);
  
  image(ins, stickX1+3 , stickY1+5);
  
 
  
int stickX2 = slideX +550;
int stickY2 = 40;
  image(stick, stickX2, stickY2);
  
  image(mose, stickX2+6,stickY2+4);
  
  
int stickX3 = slideX+400;
int stickY3 = 70;
  image(stick, stickX3, stickY3);
  
  
  
  
int stickX4 = slideX+470;
int stickY4 = 20;
  image(stick, stickX4, stickY4);
  image(mose, stickX4+6 , stickY4+5);
  
  
int stickX5 = slideX+330;
int stickY5= 110;
  image(stick, stickX5, stickY5);
  
  
int stickX6 = slideX+300;
int stickY6 = 15;
  image(stick, stickX6, stickY6);
  
  
int stickX7 = slideX+250;
int stickY7 = 90;
  image(stick, stickX7, stickY7);
  
  
int stickX8 = slideX+600;
int stickY8 = 115;
  image(stick, stickX8,stickY8);
  
  
int stickX9 = slideX+630;
int stickY9 = 10;
  image(stick, stickX9, stickY9);
  
int stickX10 = slideX+680;
int stickY10 = 90;
  image(stick, stickX10, stickY10);
  
int stickX11 = slideX+715;
int stickY11 =20;
  image(stick, stickX11, stickY11);
  
  
int stickX12 = slideX +760;
int stickY12 = 120;
  image(stick,stickX12, stickY12);
   
  //*******************************************************OMBRE***************************************************** 

if(stickX1>=width/2-40 && stickX1 <=width/2-10)
{
 // Same shadow rule as in drawWall, tested against this wall's sticker positions.
 image(shadow,stickX1,stickY1);
}
if(stickX2>=width/2-40 && stickX2 <=width/2-10)
{
 image(shadow,stickX2,stickY2);
}
if(stickX3>=width/2-40 && stickX3 <=width/2-10)
{
 image(shadow,stickX3,stickY3);
}
if(stickX4>=width/2-40 && stickX4 <=width/2-10)
{
 image(shadow,stickX4,stickY4);
}

if(stickX5>=width/2-40 && stickX5 <=width/2-10)
{
 image(shadow,stickX5,stickY5);
}

if(stickX6>=width/2-40 && stickX6 <=width/2-10)
{
 image(shadow,stickX6,stickY6);
}

if(stickX7>=width/2-40 && stickX7 <=width/2-10)
{
 image(shadow,stickX7,stickY7);
}

if(stickX8>=width/2-40 && stickX8 <=width/2-10)
{
 image(shadow,stickX8,stickY8);
}

if(stickX9>=width/2-40 && stickX9 <=width/2-10)
{
 image(shadow,stickX9,stickY9);
}

if(stickX10>=width/2-40 && stickX10 <=width/2-10)
{
 image(shadow,stickX10,stickY10);
}

if(stickX11>=width/2-40 && stickX11 <=width/2-10)
{
 image(shadow,stickX11,stickY11);
}

if(stickX12>=width/2-40 && stickX12 <=width/2-10)
{
 image(shadow,stickX12,stickY12);
}


  
  // Drawn last so they stay above the wall.
  image(ok,145,175);
  image(back, 8, 184);
}

/**
 * Detail page for the other wall's sticker: the title, where and when label images, the mose image
 * inside the avatar box and txtW in the text box, with partecipate in the middle of the bottom
 * row.
 */
public void drawStickerWall()
{
image(backgroundP,0,0);
image(partecipate,70,184);
image(back,8,184);
image(newTitle,20,17);
image(newWhere,20,37);
image(newWhen,20,57);
image(userAvatar,90,17);
image(mose,94,24);
image(newBbox,7,87);

image(txtW,12,90);
}
  //************************************************************************************************************************************************
  //******************************************************************SETUP*******************************************************************************
  //**************************************************************************************************************************************************
  
  //SETUP  MIDP
  public void setup()
  {
  // Runs once before the first draw; fullscreen is applied to the Phone object, and messenger is
  // the one the SMS send in keyReleased uses.
  myPhone = new Phone(this);
  myPhone.fullscreen();
   messenger= new Messenger(this);
  
  
  //SETUP LOAD IMAGE
  loadImages();
  
  //FONT
  font=loadFont("Futura-Medium-14.mvlw", color(0,0,0));
  // Every text() call in draw uses this font, loaded with color(0,0,0) as its color argument.
  textFont(font);
  
  }
  
  
  //INITIATION
  private final void initState()
  {
  //STRING
  nickname = " ";
  // Text fields start as a single space rather than null, so text() and the equals test on
  // textToSend get a string from the first frame.
  password = " ";
  title = " ";
  where = " ";
  when = " ";
  description = " ";
  wmsg = " ";
  textToSend = " ";
  
  //INT
  moove = 0;
  // The marker starts at (20,50); the first start frame moves it to (25,60) for STARTFOCUS_LOGIN.
  starIconFocusX=20;
  starIconFocusY=50;
  // At -415 slideX already lies in the -425 to -405 range that keyReleased tests, so key -7 right
  // after opening either wall opens a sticker page.
  slideX= -415;
 

  //********************MODE********************
  MODE_ANIMA = 0;
  // Mode ids must differ, since draw and keyReleased pick one branch per value.
  MODE_START = 1;
  MODE_LOGIN = 2;
  MODE_NICKNAME = 3;
  MODE_PASSWORD = 4;
  MODE_USER = 5;
  MODE_TRE = 6;
  MODE_HACK = 7;
  MODE_WALL = 8;
  MODE_NEW = 9;
  MODE_TITLE = 10;
  MODE_WHERE = 11;
  MODE_WHEN = 12;
  MODE_NEWB = 13;
  MODE_DESCRIPTION = 14;
  MODE_STICKER = 15;
  MODE_STICKERB = 16;
  MODE_MSG = 17;
  MODE_WMSG = 18;
  MODE_SMS = 19;
  MODE_WALLO = 20;
  MODE_STICKWALL = 21;
  //*******************FOCUS********************
  STARTFOCUS_LOGIN = 0;
  STARTFOCUS_SIGNUP = 1;
  LOGINFOCUS_USER = 0;
  LOGINFOCUS_PSW = 1;
  LOGINFOCUS_FORGOT = 2;
  USERFOCUS_STATUS = 0;
  USERFOCUS_HACK = 1;
  USERFOCUS_CAN = 2;
  STATUS_ON = 0;
  STATUS_OFF = 1;
  IDEAFOCUS_NEW = 0;
  IDEAFOCUS_NEOT = 1;
  IDEAFOCUS_OTHER = 2;
  IDEAFOCUS_OTOL = 3;
  IDEAFOCUS_OLD = 4;
  IDEAFOCUS_OLNE = 5;
  WALLFOCUS_C = 0;
  WALLFOCUS_P = 1;
  WALLFOCUS_M = -1;
  NEWFOCUS_TITLE = 0;
  NEWFOCUS_WHEN = 1;
  NEWFOCUS_WHERE = 2;
  NEWBFOCUS_D = 0;
  NEWBFOCUS_I = 1;
  //****************CURRENT MODE & FOCUS****************
  mode = MODE_ANIMA;
  startFocus = STARTFOCUS_LOGIN;
  loginFocus = LOGINFOCUS_USER;
  userFocus = USERFOCUS_STATUS;
  userStatus = STATUS_ON;
  hackFocus = IDEAFOCUS_NEW;
  wallFocus = WALLFOCUS_C;
  newFocus = NEWFOCUS_TITLE;
  newBFocus = NEWBFOCUS_D;

  }
  
   /**
    * initState runs here, before setup and before any draw or key callback, so every id comparison
    * sees its final value.
    */
   public hacktion()
   {
   initState();	
   }
  //**************************************************************************************************************************************************
  //******************************************************************DRAW FUNCTION*******************************************************************
  //**************************************************************************************************************************************************
  
  
  public void draw()
  {
    //*************************ANIMATION START********************************
   if(mode==MODE_ANIMA)
   {
    drawAnima();
    // The 40th call brings moove to 200. Since the MODE_START check below is a separate if, the
    // start screen is drawn in that same frame, over the bare background.
    if(moove>=200)mode=MODE_START;
    
   }
    //********************************START********************************
  if(mode == MODE_START)
  {
    // draw holds five if/else-if chains, starting at MODE_START, MODE_WALL, MODE_NEWB, MODE_MSG
    // and MODE_WALLO. A prompt mode sets mode back to its parent screen inside its chain, and no
    // later chain tests that parent, so the parent screen is drawn on the next frame.
    drawStart(startFocus);
  }
    //********************************LOGIN ENTER********************************
  else if(mode == MODE_LOGIN)
  {
  drawLogin(loginFocus);
  // The texts are written after drawLogin so they land on top of the boxes it draws.
  text(nickname, 68, 87);
  text(password, 68, 127);
  
  }
    //********************************IF I PRESS ENTER********************************
  else if(mode == MODE_NICKNAME)
  {
    // The prompt runs once; mode goes straight back to MODE_LOGIN so the prompt is not opened
    // again on the next frame.
    drawNickname();
    mode = MODE_LOGIN;
  }
    //********************************INSERT PASSWORD********************************
  else if (mode==MODE_PASSWORD)
  {
  drawPassword();
  mode = MODE_LOGIN;
  }
  //********************************VOID PAGE********************************  
  else if(mode==MODE_TRE)
  {
  drawTre();
  }
  //********************************ENTER USERPAGE********************************
  else if(mode==MODE_USER)
  {
  drawUser(userFocus, userStatus); 
  }
  //********************************ENTER HACKPAGE********************************
  else if(mode==MODE_HACK)
  {
  drawHack(hackFocus);
  }
  
  
  //********************************ENTER WALLPAGE********************************
  if(mode==MODE_WALL)
  {
  drawWall(wallFocus);
  }
  
  //********************************NEWHACKPAGE********************************
  
  else if(mode==MODE_NEW)
  {
  drawNew(newFocus);
  // title goes in the first box, where in the second at y 111 and when in the third at y 151;
  // keyReleased fills where from the second row and when from the third, so each value appears in
  // the row whose FIRE opened its prompt.
  text(title, 45, 71);
  text(where, 45, 111);
  text(when, 45, 151);
  }
  
  //********************************IF I PRESS ENTER********************************
  else if(mode == MODE_TITLE)
  {
  drawTitle();
  mode=MODE_NEW;
  }
    //********************************IF I PRESS ENTER********************************
  else if(mode == MODE_WHERE)
  {
  drawWhere();
  mode=MODE_NEW;
  }
    //********************************IF I PRESS ENTER********************************
   else if(mode == MODE_WHEN)
  {
  drawWhen();
  mode=MODE_NEW;
  }
  
      //********************************DESCRIPTION********************************
    if(mode==MODE_NEWB)
  {
  drawNewB(newBFocus);
  // description is written over the box after drawNewB has painted the page.
  text(description, 15, 40);
  }
  
    //********************************IF I PRESS ENTER********************************
  else if(mode == MODE_DESCRIPTION)
  {
  drawDescription();
  mode=MODE_NEWB;
  }
  
  
  //********************************STICKER********************************
  else if(mode==MODE_STICKER)
  {
  drawSticker();
  }
  
   //********************************STICKER********************************
  else if(mode==MODE_STICKERB)
  {
  drawStickerB();
  }
  
      //********************************MSG********************************
    if( mode==MODE_MSG)
    {
    drawMsg();
    // wmsg is written inside the message box that drawMsg draws at (7,30).
    text(wmsg,15, 50);
    }
    
    
      //********************************IF I PRESS ENTER********************************
  else if(mode == MODE_WMSG)
  {
  drawWmsg();
  mode=MODE_MSG;
  }
  
  
  //******************************SMS****************************************
  else if(mode==MODE_SMS)
  {
  drawSms();
  }
  
 //********************************ENTER WALLPAGE********************************
  if(mode==MODE_WALLO)
  {
  // Both walls read the same wallFocus, which keyPressed sets to P or M and keyReleased resets to
  // C.
  drawWallO(wallFocus);
  }
  
 //********************************ENTER WALLPAGE********************************
  else if(mode==MODE_STICKWALL)
  {
  drawStickerWall();
  }


}
//***************************************************************PRESSING BUTTONS*************************************************************************

public void keyPressed()
{
    //**************************************HACKTION RIGHT LEFT******************************************************
    
    if(mode ==MODE_HACK)
    {
    
      // Only the resting values 0, 2 and 4 move here, each to the in-between value on its left or
      // right; keyReleased moves 1, 3 and 5 on, so one press and release steps one idea. For
      // example LEFT on NEW gives OLNE on press and OLD on release.
      if(hackFocus == IDEAFOCUS_NEW)
         { 
      if(keyCode == Canvas.RIGHT)
        hackFocus = IDEAFOCUS_NEOT;
      else if(keyCode==Canvas.LEFT)
        hackFocus = IDEAFOCUS_OLNE;
          }
    
      else if(hackFocus==IDEAFOCUS_OTHER)
        {
           if(keyCode == Canvas.RIGHT)
        hackFocus = IDEAFOCUS_OTOL;
      else if(keyCode==Canvas.LEFT)
       hackFocus = IDEAFOCUS_NEOT;
       
      }
      
      else if(hackFocus==IDEAFOCUS_OLD)
        {
          if(keyCode == Canvas.RIGHT)
        hackFocus = IDEAFOCUS_OLNE;
      else if(keyCode==Canvas.LEFT)
       hackFocus = IDEAFOCUS_OTOL;
      }
    
    }
    
    
    //*************************************WALLPAGE BROWSE*********************************************************
    
    
    if(mode == MODE_WALL)
      { 
      // Holding RIGHT sets P, so drawWall moves the wall 15 px every frame until the key is
      // released.
      if(keyCode == Canvas.RIGHT)
        wallFocus = WALLFOCUS_P;
      else if(keyCode==Canvas.LEFT)
        wallFocus = WALLFOCUS_M;}
      
      
      //**************************************OTHER WALL******************************************************
      if(mode == MODE_WALLO)
      { 
      if(keyCode == Canvas.RIGHT)
        wallFocus = WALLFOCUS_P;
      else if(keyCode==Canvas.LEFT)
        wallFocus = WALLFOCUS_M;
      }

}

//***************************************************************RELEASING BUTTONS********************************************************************


public void keyReleased()
{
  //******************************************************START**************************************************
  if(mode==MODE_START)
  {
    // From the login row both -7 and FIRE enter MODE_LOGIN; from the signup row only UP is
    // handled.
    if(startFocus==STARTFOCUS_LOGIN)
    {
      if(keyCode==Canvas.DOWN)
      {
      startFocus=STARTFOCUS_SIGNUP;
      }
      else if(keyCode==-7)
      {
      mode=MODE_LOGIN;
      }
      
      else if(keyCode==Canvas.FIRE)
      {
      mode=MODE_LOGIN;
      }
      
    }
    
    else if(startFocus == STARTFOCUS_SIGNUP)
    {
      if(keyCode==Canvas.UP)
      startFocus=STARTFOCUS_LOGIN;
    }
  }
  //*******************************************************LOGIN*************************************************
  else if(mode == MODE_LOGIN)
  {
  // -6, -7 and 10 are checked before focus, so they act on the login screen whatever row is
  // focused. FIRE then depends on the row: nickname entry, password entry, or MODE_TRE.
  if(keyCode==-6)
  {
  mode = MODE_START;
  }
  
  else if(keyCode==-7)
  {
    mode = MODE_USER;
  }
  
  else if(keyCode==10)
  {
    mode = MODE_USER;
  }
  
  
  
  else if(loginFocus==LOGINFOCUS_USER)
  {
  // FIRE sets a prompt mode instead of calling textInput here; draw opens the prompt on its next
  // call and then returns to MODE_LOGIN.
  if(keyCode==Canvas.DOWN)
      loginFocus=LOGINFOCUS_PSW;
      
      else if(keyCode==Canvas.FIRE)
      mode = MODE_NICKNAME;
      
  }

    else if(loginFocus==LOGINFOCUS_PSW)
    {
      if(keyCode==Canvas.DOWN)
      loginFocus=LOGINFOCUS_FORGOT;
      else if(keyCode==Canvas.UP)
      loginFocus=LOGINFOCUS_USER;
       
      else if(keyCode==Canvas.FIRE)
      mode = MODE_PASSWORD;
    }
     

    
     else if(loginFocus==LOGINFOCUS_FORGOT)
    {
    
    if(keyCode==Canvas.UP)
    loginFocus=LOGINFOCUS_PSW;
     
     else if(keyCode==Canvas.FIRE)
      mode = MODE_TRE;
    }
  }
  
  //****************************************************USERPAGE******************************************************** 
  else if(mode==MODE_USER)
  { 
   if(keyCode==-6)
  {
  mode = MODE_LOGIN; 
  }
   else
  if(userFocus== USERFOCUS_STATUS)
  {
    if(keyCode==Canvas.DOWN)
   { 
     userFocus=USERFOCUS_HACK;
   }
   else if(userStatus==STATUS_ON)
     {
       // FIRE on the status row toggles between online and offline. DOWN is tested first, so it
       // moves focus instead of toggling.
       if(keyCode==Canvas.FIRE)
       {
          userStatus=STATUS_OFF;

       }
     }
       
       else if(userStatus==STATUS_OFF)
      {
         if(keyCode==Canvas.FIRE)
         {
          userStatus=STATUS_ON;

       }
      }
  }
  
  
  
  else if(userFocus==USERFOCUS_HACK)
  {
    // On the hack row -7 opens MODE_HACK, and on the canovaccio row it opens MODE_WALL; FIRE does
    // nothing on these two rows.
    if(keyCode==Canvas.DOWN)
    { 
     userFocus=USERFOCUS_CAN;
    }
  if(keyCode==Canvas.UP)
    { 
     userFocus=USERFOCUS_STATUS;
    }
    
    else if(keyCode==-7)
    {
     mode = MODE_HACK; 
    }
  }
  
  else if(userFocus==USERFOCUS_CAN)
  {
    if(keyCode==Canvas.UP)
    { 
     userFocus=USERFOCUS_HACK;
    }

 else if(keyCode==-7)
  {
 mode=MODE_WALL;
  }
  }

}
  //*****************************************************HACKTION****************************************************
  else if(mode==MODE_HACK)
  {
    // Only the in-between values move here (see keyPressed). -7 opens MODE_NEW on NEW and
    // MODE_WALLO on OTHER, and does nothing on OLD.
    if(keyCode==-6)
{
mode=MODE_USER;
}
   else if(hackFocus == IDEAFOCUS_NEOT)
  {
  if(keyCode==Canvas.RIGHT)
    hackFocus=IDEAFOCUS_OTHER;
  else if(keyCode==Canvas.LEFT)
    hackFocus = IDEAFOCUS_NEW;
   }
   
   else if(hackFocus==IDEAFOCUS_OTOL)
   { 
     if(keyCode==Canvas.RIGHT)
         hackFocus= IDEAFOCUS_OLD;
     else if(keyCode==Canvas.LEFT)
         hackFocus = IDEAFOCUS_OTHER;
   }
    
    else if(hackFocus==IDEAFOCUS_OLNE)
    {
       if(keyCode==Canvas.RIGHT)
        hackFocus = IDEAFOCUS_NEW;
       else if(keyCode==Canvas.LEFT)
        hackFocus = IDEAFOCUS_OLD;
 }
    
    else if(hackFocus==IDEAFOCUS_NEW)
    {
     
      if(keyCode==-7)
      mode=MODE_NEW;
    }
    
   else if(hackFocus==IDEAFOCUS_OTHER)
   {
   if(keyCode==-7)
    mode= MODE_WALLO;
   }
   
  }
  //**************************************************WALL PAGE********************************************************
  else if(mode==MODE_WALL)
  {
     // Releasing either arrow sets WALLFOCUS_C, which ends the scroll keyPressed started. These
     // tests come before the slideX tests, so only other keys reach the sticker checks.
     if(keyCode==-6)
{
mode=MODE_USER;
}
  
  //ISTRUZIONI PER SPOSTARSI A SINISTRA O A DESTRA
    else if(keyCode==Canvas.RIGHT)
    wallFocus=WALLFOCUS_C;
    else if(keyCode==Canvas.LEFT)
    wallFocus=WALLFOCUS_C;
  //ISTRUZIONE PER MANDARE ALLA PAGINA PER SCRIVERE UNO STICKER QUANDO SIEI SU UN NODO
  else if(slideX>=-425)
  {
  // The slideX range decides which sticker page -7 opens. -425 passes the first test, so
  // MODE_STICKERB covers -445 to -426. With 15 px steps from -415, -415 opens MODE_STICKER and
  // -430 or -445 open MODE_STICKERB, unless the clamp in drawWall has put slideX off that grid.
  if(slideX<=-405)
    if(keyCode==-7)
    mode=MODE_STICKER;
  }
  
  else if(slideX>=-445 && slideX<=-425)
  {
    if(keyCode==-7)
    mode=MODE_STICKERB;
  }

  }
  
  //*******************************************NEWHACKTION***********************************************************
 
  else if(mode==MODE_NEW)
  {
     // -6 and -7 are tested before focus, so -7 moves to the second page (MODE_NEWB) from any row.
     if(keyCode==-6)
{
mode=MODE_HACK;
}
  else if(keyCode==-7)
  {
 mode = MODE_NEWB;
  }
  
  else if(newFocus==NEWFOCUS_TITLE)
  {
  if(keyCode==Canvas.DOWN)
      newFocus=NEWFOCUS_WHEN;
     
      else if(keyCode==Canvas.FIRE)
      mode = MODE_TITLE;
      
  }
  
  //*************************************WHEN******************************************************
  
   else if(newFocus==NEWFOCUS_WHEN)
    {
      // FIRE here fills where, which draw() shows in this row; see the pairing noted in draw().
      if(keyCode==Canvas.DOWN)
      newFocus=NEWFOCUS_WHERE;
      else if(keyCode==Canvas.UP)
      newFocus=NEWFOCUS_TITLE;
       
      else if(keyCode==Canvas.FIRE)
      mode = MODE_WHERE;
    }
    
  //***************************************WHERE*********************************************************
      else if(newFocus==NEWFOCUS_WHERE)
    {
    
    if(keyCode==Canvas.UP)
    newFocus=NEWFOCUS_WHEN;
     
     else if(keyCode==Canvas.FIRE)
      mode = MODE_WHEN;
    }
    
     
  }
  
  //*********************************NEWHACKTIONB*******************************************************
  else if(mode== MODE_NEWB)
  {
        // Leaving for MODE_USER resets nothing, so title, where, when and description keep their
        // values for the next visit.
        if(keyCode==-6)
{
mode=MODE_NEW;
}
  else if(keyCode==-7)
  {
 mode= MODE_USER;
  }
  
       else if(newBFocus == NEWBFOCUS_D)
       {
       if(keyCode==Canvas.DOWN)
         newBFocus = NEWBFOCUS_I;
       
       else if(keyCode==Canvas.FIRE)
       mode = MODE_DESCRIPTION;
   }
   
   else if(newBFocus == NEWBFOCUS_I )
   {
    if(keyCode==Canvas.UP)
         newBFocus = NEWBFOCUS_D;
   }
  } 
  
  
  //**************************************STICKER *********************************************
  
  else if(mode==MODE_STICKER)
{
// Both sticker pages go to MODE_SMS on -7 and back to MODE_WALL on -6.
if(keyCode==-6)
{
mode=MODE_WALL;
}

  else if(keyCode==-7)
  {
    mode=MODE_SMS;
  }
  
}

  else if(mode==MODE_STICKERB)
{
if(keyCode==-6)
{
mode=MODE_WALL;
}

  else if(keyCode==-7)
  {
    mode=MODE_SMS;
  }
  
}
  
  //**************************************SEND SMS*********************************************
  
  else if(mode==MODE_SMS)
{
// FIRE opens the text prompt only while textToSend still holds its initial value.
if(keyCode==Canvas.FIRE)
{
   if(textToSend.equals(" "))
  textToSend=textInput("WRITE YOUR HACKTION SMS", "", 160);
}
else if(keyCode==-7)
{
// The screen goes back to the wall before the message is sent. textToSend then takes its initial
// value again, so that the next SMS is written anew.
mode=MODE_WALL;
messenger.send("00390000000000", textToSend);
textToSend = " ";
}
else if(keyCode==-6)
{
// -6 returns to MODE_STICKER even when MODE_SMS was entered from MODE_STICKERB, and leaves
// textToSend unchanged, so FIRE will not open the prompt again until a send resets it.
mode=MODE_STICKER;
}
  }
  
    //**************************************WALL PAGE********************************************************
  else if(mode==MODE_WALLO)
  {
    // Same scrolling rules as MODE_WALL, but -6 returns to MODE_HACK and a single range from -425
    // to -405 opens MODE_STICKWALL.
    if(keyCode==-6)
{
mode=MODE_HACK;
}
  
  //ISTRUZIONI PER SPOSTARSI A SINISTRA O A DESTRA
    else if(keyCode==Canvas.RIGHT)
    wallFocus=WALLFOCUS_C;
    else if(keyCode==Canvas.LEFT)
    wallFocus=WALLFOCUS_C;
  //ISTRUZIONE PER MANDARE ALLA PAGINA PER SCRIVERE UNO STICKER QUANDO SIEI SU UN NODO
  
  else if(slideX>=-425 && slideX<=-405)
  {
    if(keyCode==-7)
    mode=MODE_STICKWALL;
  }

  }
  
  else if(mode==MODE_STICKWALL)
  {
  // Only -6 is handled on this page, going back to MODE_WALLO with slideX as it was left.
  if(keyCode==-6)
{
mode=MODE_WALLO;
}
  }
  

}
}
