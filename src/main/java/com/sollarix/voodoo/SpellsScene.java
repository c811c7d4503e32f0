/*
 * Builds a paged reader of spell texts in English and Russian on an AndEngine scene, where the
 * user flips between entries and switches language. The constructor attaches the back, arrow and
 * language buttons, fills parallel title and spell lists (wrapping prose through
 * getNormalizedText) and creates two title/text pairs, one on screen and one parked to the right.
 * Arrow taps, throttled by the shared lastClick, call nextSpell or previousSpell. These move the
 * static curSpell with wrap-around, load the parked pair, slide both pairs sideways and swap
 * references so title1 and spell1 name the visible pair. The language button repoints spells and
 * titles at the other lists and redraws the visible pair in place.
 */
package com.sollarix.voodoo;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class SpellsScene extends MyScene
{

    /**
     * Time in milliseconds of the last accepted arrow tap, shared by both arrows, so a tap on
     * either arrow within 400 ms of an accepted tap on either is ignored.
     */
    public static long lastClick;

    /**
     * title1 and spell1 name the pair on screen, title2 and spell2 the pair off screen; the roles
     * swap after every page change.
     */
    public static Text spell1, spell2, title1, title2;

    /**
     * spells and titles alias one language's lists rather than copying them. The En and Ru lists
     * must keep the same length and order because curSpell indexes both, e.g. index 1 is the money
     * spell in each.
     */
    public static ArrayList<String> spellsEn, spellsRu, spells, titles, titlesEn, titlesRu;
    /**
     * Index of the shown entry; being static, it is shared by every SpellsScene instance.
     */
    public static int curSpell;

    static
    {
	spellsEn = new ArrayList<String>();
	spellsRu = new ArrayList<String>();
	titlesEn = new ArrayList<String>();
	titlesRu = new ArrayList<String>();
	curSpell = 0;
    }

    public static Sprite buttonBack, buttonLeft, buttonRight;
    public static AnimatedSprite buttonEnRu;

    VoodooActivity VA = VoodooActivity.main;

    public SpellsScene()
    {
	super(VoodooActivity.camera);
	setBackground(new SpriteBackground(new Sprite(0, 0, Assets.background1Region, VA.getVertexBufferObjectManager())));

	buttonBack = new Sprite(20, 10, Assets.buttonBackRegion, VA.getVertexBufferObjectManager()) {
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		// Only the initial press acts; moves and releases return false and fall through. Returning
		// true consumes the press.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
		    // Settings are saved before the scene hands over to the pause menu.
		    Settings.save();
		    MainState.showPauseMenuScene();
		    return true;
		}
		return false;
	    }
	};
	attachChild(buttonBack);
	registerTouchArea(buttonBack);

	buttonLeft = new Sprite(25, 70, Assets.buttonLeftRegion,
	    VA.getVertexBufferObjectManager()) {
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
                {
		    // ignore clicks that come faster than the slide animation
		    if ((System.currentTimeMillis() - lastClick) > 400){
			lastClick = System.currentTimeMillis();
			previousSpell();
		    }
		    // The press is consumed even when the throttle ignores it, so it never reaches touch
		    // areas underneath.
		    return true;
		}
		return false;
	    }
	};
	attachChild(buttonLeft);
	// Z index 10 keeps the arrows above titles (1) and spell text (0) once sortChildren runs at
	// the end of the constructor, so sliding text passes under them.
	buttonLeft.setZIndex(10);
	registerTouchArea(buttonLeft);

	// x is chosen so the button's right edge sits at 455.
	buttonRight = new Sprite(455 - Assets.buttonRightRegion.getWidth(), 70,
	    Assets.buttonRightRegion, VA.getVertexBufferObjectManager()) {
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
                {
		    if ((System.currentTimeMillis() - lastClick) > 400){
			lastClick = System.currentTimeMillis();
			nextSpell();
		    }
		    return true;
		}
		return false;
	    }
	};
	buttonRight.setZIndex(10);
	attachChild(buttonRight);
	registerTouchArea(buttonRight);

	// Placed so its right edge is at 460. Frames 0 and 1 of the region mark the two languages,
	// selected with stopAnimation.
	buttonEnRu = new AnimatedSprite(460 - Assets.buttonEnRuRegion.getWidth(),
	    10, Assets.buttonEnRuRegion, VA.getVertexBufferObjectManager()) {
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
                {
		    // language 1 is English, 2 is Russian
		    if (Settings.language == Settings.EN){
			buttonEnRu.stopAnimation(1);
			Settings.language = Settings.RU;
			SpellsScene.spells = SpellsScene.spellsRu;
			SpellsScene.titles = SpellsScene.titlesRu;
		    }else{
			buttonEnRu.stopAnimation(0);
			Settings.language = Settings.EN;
			SpellsScene.spells = SpellsScene.spellsEn;
			SpellsScene.titles = SpellsScene.titlesEn;
		    }

		    // Only the visible pair is rewritten; the hidden pair gets the new lists' text at the
		    // next page change. The title is recentred on x 240 because its width changes with the
		    // text.
		    title1.setText(SpellsScene.titles.get(curSpell));
		    title1.setX(240 - title1.getWidth() / 2);
		    spell1.setText(SpellsScene.spells.get(curSpell));

		    return true;
		}
		return false;
	    }
	};
	attachChild(buttonEnRu);
	registerTouchArea(buttonEnRu);

	// spells and titles are assigned only in these two branches, and the Text setup below reads
	// them.
	if (Settings.language == Settings.EN){
	    spells = spellsEn;
	    titles = titlesEn;
	    buttonEnRu.stopAnimation(0);
	}

	if (Settings.language == Settings.RU){
	    spells = spellsRu;
	    titles = titlesRu;
	    buttonEnRu.stopAnimation(1);
	}

	// Each title is added right before its spell so that index i of titles matches index i of
	// spells.
	titlesEn.add("Curse spell");
	// Prose is wrapped to 45 characters per line, while ingredient lines and verses keep their own
	// hand-placed line breaks.
	spellsEn
	    .add("Ingredients:\n"
		+ "\u2022Mud\n"
		+ "\u2022Sticks\n"
		+ "\u2022Pins\n"
		+ "\u2022Incense sticks\n"
		+ "\u2022Black candles\n"
		+ "\u2022Black kohl\n"
		+ getNormalizedText("\u2022And an object belonging to the person in question.\n\n",
		    45) + "Procedure:\n"
		+ getNormalizedText("Apply some black kohl to your eyes. And some beneath your eyes as well. "
		    + "Make a doll out of the mud . It does not have to look perfectly like a miniature replica of the "
		    + "person but a close contrast is desired. Now cover the doll with a cloth. If you wish to dress "
		    + "the doll up its fine. Light the black candles near the doll and place the doll in the middle of"
		    + " the circle of candles. Now light the incense sticks and place them in a ball of mud. Let them"
		    + " burn and spread the smell around. Take the sticks and make a cross next to the doll. Place "
		    + "the object that belongs t the person or has been touched by them at the centre of the cross. "
		    + "Now chant the following lines and prick the pins into the doll. This will ascertain that the "
		    + "person in question has been suitably enchanted.\n\n", 45)
		+ "\"As I drive pins into this doll\n" + "May the man feel the pain\n" + "The man in flesh and blood\n"
		+ "The man in vain\"");

	titlesEn.add("Money spell");
	spellsEn
	    .add("Ingredients:\n"
		+ "\u2022Paper money\n"
		+ "\u2022Needle\n"
		+ "\u2022String\n"
		+ "\u2022Red cloth\n"
		+ "\u2022Salt\n"
		+ "\u2022Pink candles\n"
		+ "\u2022Tangerine oil\n"
		+ "\u2022Amber incense stick\n\n"
		+ "Procedure:\n"
		+ getNormalizedText("Take a note of paper money. Pierce a tiny hole into it. With a needle, put "
		    + "a string through it. On a red piece of cloth, stitch the paper money. Hang it on the wall"
		    + " like a decorative wall hanging. Below make a square with salt. On the four corners of the "
		    + "square, place pink candles. Inside the square keep a tiny bowl of tangerine oil. Stirring "
		    + "the oil clockwise with the end of an Amber incense stick, recite the following spell,"
		    + "\n\n", 45)
		+ "\"Pinned to my life for evermore,\n"
		+ "You go with me to every shore.\n"
		+ "Though I trade you always for another thing,\n"
		+ "Come back you will to make my pockets ring.\"\n\n"
		+ getNormalizedText("As you recite the spell imagine the growth of wealth in your accounts and the "
		    + "money in your pockets. Do concentrate on the total growth you wish to achieve. This is a "
		    + "voodoo spell so be extra careful with it. Practice this as a ritual three times for fifteen "
		    + "days and thereafter once each day. Wealth and fortune shall never leave your side.",
		    45));

	titlesEn.add("Spell to summon a Spirit");
	spellsEn
	    .add("Ingredients:\n"
		+ "\u2022A round red cloth\n"
		+ "\u2022Stray Goat hair\n"
		+ "\u2022Black candles\n"
		+ "\u2022Purple scented candles\n\n"
		+ "Procedure:\n"
		+ getNormalizedText("Draw a perfect circle 50 centimetres in diameter on sand. Place a round "
		    + "red cloth of any size in the centre. Sprinkle stray goat hair on it. Place black and purple "
		    + "(cinnamon) scented candles around the cloth. Light them. Walk around it four times leaving "
		    + "behind footprints. Ensure that no footprint is erased from the sand. At the end of the fourth "
		    + "circle, raise hands up in the air, close eyes and say the following,\n\n",
		    45)
		+ "\"Beyond life and death I stretch my hand,\n"
		+ "Bring back the deceased to this earth,\n"
		+ "to this land.\n"
		+ "Follow the footsteps I lay right here,\n"
		+ "Float down to me through the fickle sand\"\n\n"
		+ getNormalizedText(
		    "Don\u2019t perform this spell on any night other than a new moon night. The spirits are said "
			+ "to be the strongest around this time and one or the other can be easily summoned. Do not "
			+ "underestimate the power of the spirit so please make sure you concentrate on collecting your "
			+ "thoughts together properly. Do not run or be afraid of a spirit. To make it leave simply say"
			+ "\n\n", 45) + "\"As I repeat this new verse,\n" + "I undo this holy curse\"");

	titlesRu.add("Проклятие");
	spellsRu
	    .add("Ингредиенты:\n"
		+ "\u2022Ткань\n"
		+ "\u2022Грязь\n"
		+ "\u2022Палочки\n"
		+ "\u2022Иголки\n"
		+ "\u2022Ароматические палочки\n"
		+ "\u2022Черные свечи\n"
		+ "\u2022Черная краска для век\n"
		+ "\u2022Вещь, принадлежащая жертве.\n\n"
		+ "Порядок действий:\n"
		+ getNormalizedText(
		    "Нанесите черную краску на верхние веки, и немного на нижние. Сделайте куклу из грязи. "
			+ "Она не обязательно должна выглядеть как миниатюрная копия вашей жертвы, но должна быть "
			+ "похожа на человеческую фигуру. "
			+ "Теперь покройте куклу тканью. Если вы захотите одеть куклу - это только плюс. Зажгите "
			+ "свечи, расставьте их в форме круга и поместите куклу в центр. Теперь зажгите ароматические "
			+ "палочки и воткните их в шар из грязи. Пусть они горят и распространяют запах вокруг. Возьмите "
			+ "палочки и сложите крестом рядом с куклой. Положите вещь, которая принадлежит вашей жертве, или"
			+ " до которой она дотрагивалась, в центр креста. Далее, повторяйте следующие строки и втыкайте "
			+ "иголки в куклу.\n\n", 45)
		+ "\"Как я втыкаю иглы в эту куклу - \n"
		+ "Так и человек почувствует боль\n"
		+ "Человек из плоти и крови - \n"
		+ "Никчемный человек\"");

	titlesRu.add("Денежное заклинание");
	spellsRu
	    .add("Ингредиенты:\n"
		+ "\u2022Бумажные деньги\n"
		+ "\u2022Иголки\n"
		+ "\u2022Нитка\n"
		+ "\u2022Красная ткань\n"
		+ "\u2022Соль\n"
		+ "\u2022Розовые свечи\n"
		+ "\u2022Мандариновое масло\n"
		+ "\u2022Янтарная ароматическая палочка\n\n"
		+ "Порядок действий:\n"
		+ getNormalizedText(
		    "Возьмите купюру и сделайте в ней небольшое отверстие . С помощью иглы проденьте "
			+ "сквозь неё нитку. Пришейте деньги к куску красной ткани. Повесьте их на стену, как картину. "
			+ "Под ними начертите солью квадрат. По углам квадрата разместите розовые свечи. Внутри квадрата "
			+ "поставьте маленький сосуд с мандариновым маслом. Перемешивайте масло по часовой стрелке "
			+ "концом янтарной ароматической палочки и читайте заклинание:\n\n", 45)
		+ "\"Связанные со мной навеки,\n"
		+ "Вы идете со мной на каждом берегу.\n"
		+ "И хоть я всегда меняю вас на другие вещи,\n"
		+ "Возвращайтесь ко мне в карман.\"\n\n"
		+ getNormalizedText(
		    "Когда читаете заклинание, представляйте, как растет ваше состояние на счетах, а деньги в "
			+ "карманах. Сосредоточьтесь на благосостоянии, которого вы хотите добиться. Будьте осторожны "
			+ "с этим заклинанием. Проводите этот ритуал три раза в течение пятнадцати дней, а затем один "
			+ "раз в день - и богатство и удача всегда будут с вами.", 45));

	titlesRu.add("Призыв Духа");
	spellsRu
	    .add("Ингредиенты:\n"
		+ "\u2022Круг из красной ткани\n"
		+ "\u2022Шерсть дикой козы\n"
		+ "\u2022Черные свечи\n"
		+ "\u2022Фиолетовые ароматические свечи\n\n"
		+ "Порядок действий:\n"
		+ getNormalizedText(
		    "Нарисуйте на песке идеальную окружность 50 см в диаметре. Положите в центре круг любого "
			+ "размера из красной ткани. Посыпьте его шерстью дикой козы. Расположите черные и фиолетовые "
			+ "ароматические свечи вокруг ткани. Зажгите их. Пройдитесь вокруг них четыре раза оставляя "
			+ "следы на песке. Следите за тем, чтобы следы были четкие. В конце четвертого круга поднимите "
			+ "руки вверх, закройте глаза и скажите следующее:\n\n", 45)
		+ "\"За жизнь и смерть я протягиваю руки,\n"
		+ "Верните умершего на эту землю, на эту землю.\n"
		+ "Идите по следам, что я оставил здесь,\n"
		+ "Просочитесь ко мне через этот песок.\"\n\n"
		+ getNormalizedText("Заклинание необходимо произносить при новолунии. Духи в это время наиболее "
		    + "сильные, и легко могут быть вызваны. Не стоит недооценивать силу духа, поэтому убедитесь, "
		    + "что сконцентрированы и собраны. Не уебгайте и не бойтесь духа. Чтобы отпустить духа достаточно"
		    + " просто сказать:\n\n", 45) + "\"Когда я повторяю эти строки,\n"
		+ "Я отменяю святое проклятие\"");

	// Capacity of 100 characters bounds any title later set on it. x is recomputed after creation
	// because the centring needs the measured width.
	title1 = new Text(30, 90, Assets.font2Large, titles.get(0), 100, VA.getVertexBufferObjectManager());
	title1.setColor(Color.BLACK);
	title1.setX(240 - title1.getWidth() / 2);
	attachChild(title1);
	title1.setZIndex(1);

	// Capacity of 1500 characters bounds the longest spell text setText can later load into this
	// object.
	spell1 = new Text(30, 130, Assets.font2, spells.get(0), 1500, VA.getVertexBufferObjectManager());
	attachChild(spell1);

	// the second pair waits off screen and slides in on the next page change
	title2 = new Text(530, 90, Assets.font2Large, titles.get(1), 100, VA.getVertexBufferObjectManager());
	title2.setZIndex(1);
	title2.setColor(Color.BLACK);
	attachChild(title2);

	// Starts at x 530, the same point from which nextSpell brings in the incoming pair.
	spell2 = new Text(530, 130, Assets.font2, spells.get(1), 1500, VA.getVertexBufferObjectManager());
	attachChild(spell2);

	// Applies the z indexes set above; until sorted, children draw in attach order.
	sortChildren();
    }

    /**
     * Greedy word wrap. It splits on single spaces and starts a new line when the current line
     * plus the next word exceeds textWidth; the joining space is not counted. Embedded newlines
     * stay inside words and count toward the length. Example, width 5, "aa bbb cc": "aabbb" is 5,
     * not over 5, so the line becomes "aa bbb". Then "aa bbbcc" is 8, so "aa bbb\n" is emitted and
     * the result is "aa bbb\ncc". Text without a space is returned unchanged.
     */
    public String getNormalizedText(String ptext, int textWidth)
    {
	String normalizedText = "";
	StringBuilder line = new StringBuilder();

	if (ptext.contains(" ")){
	    String words[] = ptext.split(" ");
	    for (int i = 0; i < words.length; i++) {
		if ((line + words[i]).length() > textWidth){
		    normalizedText += line + "\n";
		    line = new StringBuilder();
		}
		if (line.length() == 0) line.append(words[i]);
		else line.append(' ').append(words[i]);

		// The last line is flushed only at the final word, because lines are otherwise emitted
		// only when a later word overflows.
		if (i == words.length - 1) normalizedText += line;
	    }
	    return normalizedText;
	}
	return ptext;
    }

    private void previousSpell()
    {
	curSpell--;
	// Wraps backwards, e.g. with three entries 0 becomes 2.
	if (curSpell < 0) curSpell = spells.size() - 1;

	// The hidden pair receives the target entry before it starts moving, so its width below
	// already reflects the new text.
	title2.setText(titles.get(curSpell));
	spell2.setText(spells.get(curSpell));

	// The outgoing pair slides from its current x to 530, off the right side, over 0.3 s. Both
	// path points share the same y, so only x changes.
	title1.registerEntityModifier(new PathModifier(0.3f, new PathModifier.Path(new float[] {
	    240 - title1.getWidth() / 2, 530 }, new float[] { title1.getY(), title1.getY() })));
	spell1.registerEntityModifier(new PathModifier(0.3f, new PathModifier.Path(new float[] { 30,
	    530 }, new float[] { spell1.getY(), spell1.getY() })));

	// The incoming pair starts at -470, left of the screen, and ends with the title centred and
	// the text at x 30, so the page appears to move right.
	title2.registerEntityModifier(new PathModifier(0.3f, new PathModifier.Path(new float[] {
	    -470, 240 - title2.getWidth() / 2 }, new float[] {
	    title2.getY(), title2.getY() })));
	spell2.registerEntityModifier(new PathModifier(0.3f, new PathModifier.Path(new float[] { -470,
	    30 }, new float[] { spell2.getY(), spell2.getY() })));

	// The swap makes title1 and spell1 name the pair now on screen, which the language button and
	// the next page change depend on.
	Text temp = title1;
	title1 = title2;
	title2 = temp;
	temp = spell1;
	spell1 = spell2;
	spell2 = temp;
    }

    private void nextSpell()
    {

	curSpell++;
	// Wraps forwards, e.g. with three entries 2 becomes 0.
	if (curSpell >= spells.size()) curSpell = 0;

	// Debug log of the new index under the tag "curSpell".
	Log.d("curSpell", String.valueOf(curSpell));

	title2.setText(titles.get(curSpell));
	spell2.setText(spells.get(curSpell));

	// Mirror of previousSpell: the outgoing pair leaves to -470 on the left while the incoming
	// pair arrives from 530 on the right.
	title1.registerEntityModifier(new PathModifier(0.3f, new PathModifier.Path(new float[] {
	    240 - title1.getWidth() / 2, -470 },
	    new float[] { title1.getY(), title1.getY() })));
	spell1.registerEntityModifier(new PathModifier(0.3f, new PathModifier.Path(new float[] { 30,
	    -470 }, new float[] { spell1.getY(), spell1.getY() })));

	title2.registerEntityModifier(new PathModifier(0.3f, new PathModifier.Path(new float[] { 530,
	    240 - title2.getWidth() / 2 }, new float[] { title2.getY(), title2.getY() })));
	spell2.registerEntityModifier(new PathModifier(0.3f, new PathModifier.Path(new float[] { 530,
	    30 }, new float[] { spell2.getY(), spell2.getY() })));

	// Same swap as in previousSpell, keeping title1 and spell1 on the visible pair.
	Text temp = title1;
	title1 = title2;
	title2 = temp;
	temp = spell1;
	spell1 = spell2;
	spell2 = temp;
    }
}
