/*
 * Checks the menu-to-topic path: each of the six rows starts the detail screen with a 1-based
 * "linposition" extra, and the detail screen shows the matching title and text. It also checks
 * that the back image finishes the topic, and that a position outside one to six leaves the
 * layout's own texts.
 */
package com.selvefen.howtoknowsimcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MenuDetailTest extends Screens {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh menu.
     */
    private final SelveFen_Main_Activity menu = Robolectric.buildActivity(SelveFen_Main_Activity.class).setup().get();

    @Test
    public void eachRowOpensItsTopic() throws Exception {
        // The rows and texts arrays must stay in the same order, since index i pairs row i with
        // position i + 1 and its two strings.
        int[] rows = {R.id.llPersonalLoan, R.id.llHomeLoan, R.id.llBusinessLoan,
                R.id.llCarLoan, R.id.llEducationLoan, R.id.llGoldLoan};
        int[][] texts = {{R.string.title1_personal_loan, R.string.text1_personal_loan},
                {R.string.title2_home_loan, R.string.text2_home_loan},
                {R.string.title3_business_loan, R.string.text3_business_loan},
                {R.string.title4_car_loan, R.string.text4_car_loan},
                {R.string.title5_education_loan, R.string.text5_education_loan},
                {R.string.title6_gold_loan, R.string.text6_gold_loan}};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            // next takes the oldest Intent still queued for the menu, so each click in the loop is
            // paired with its own topic.
            SelveFen_Detail_Activity topic = next(menu);
            // For example, i = 0 clicks the personal loan row and expects the extra "1".
            assertEquals(String.valueOf(i + 1), topic.getIntent().getStringExtra("linposition"));
            assertEquals(menu.getString(texts[i][0]), topic.textTitile.getText().toString());
            assertEquals(menu.getString(texts[i][1]), topic.textDesc.getText().toString());
        }
    }

    @Test
    public void backImageClosesTheTopic() throws Exception {
        menu.findViewById(R.id.llCarLoan).performClick();
        SelveFen_Detail_Activity topic = next(menu);
        topic.findViewById(R.id.imgBack).performClick();
        // isFinishing is true only after finish() has been called on the topic.
        assertTrue(topic.isFinishing());
    }

    @Test
    public void positionOutsideOneToSixKeepsTheLayoutTexts() throws Exception {
        // "7" is one past the last row, so no title or text pair matches it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelveFen_Detail_Activity.class)
                .putExtra("linposition", "7");
        SelveFen_Detail_Activity topic = start(intent);
        // The title keeps the app name and the description stays empty, the values the topic has
        // when no position matches.
        assertEquals(topic.getString(R.string.app_name), topic.textTitile.getText().toString());
        assertEquals("", topic.textDesc.getText().toString());
    }
}
