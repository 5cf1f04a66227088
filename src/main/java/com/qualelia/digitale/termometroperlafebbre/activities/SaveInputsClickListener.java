/*
 * Validates and saves the six choice fields and six frequency fields from the choice dialog. Each
 * click checks every row for blanks with MainActivity.isBlank and marks each empty field with an
 * error. Only when no field is blank are the texts copied into the activity's choiseValues and
 * frequencyValues arrays, parsed to floats, written to its SharedPreferences, and the dialog
 * closed. MoodSelectRunnable later reads those same arrays by index.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.qualelia.digitale.termometroperlafebbre.R;

class SaveInputsClickListener implements View.OnClickListener {

    /**
     * choiseFieldN pairs with frequencyFieldN, with slot N-1 of the activity's two arrays, and
     * with the preference keys CHOISEN and CHOISEFN.
     */
    final EditText choiseField1;
    final EditText choiseField2;
    final EditText choiseField3;
    final EditText choiseField4;
    final EditText choiseField5;
    final EditText choiseField6;
    final EditText frequencyField1;
    final EditText frequencyField2;
    final EditText frequencyField3;
    final EditText frequencyField4;
    final EditText frequencyField5;
    final EditText frequencyField6;
    final MainActivity activity;

    SaveInputsClickListener(MainActivity activity, EditText choiseField1, EditText choiseField2,
                                   EditText choiseField3,EditText choiseField4, EditText choiseField5, EditText choiseField6,
                                   EditText frequencyField1, EditText frequencyField2, EditText frequencyField3,
                                   EditText frequencyField4, EditText frequencyField5, EditText frequencyField6){
        this.activity = activity;
        this.choiseField1 = choiseField1;
        this.choiseField2 = choiseField2;
        this.choiseField3 = choiseField3;
        this.choiseField4 = choiseField4;
        this.choiseField5 = choiseField5;
        this.choiseField6 = choiseField6;
        this.frequencyField1 = frequencyField1;
        this.frequencyField2 = frequencyField2;
        this.frequencyField3 = frequencyField3;
        this.frequencyField4 = frequencyField4;
        this.frequencyField5 = frequencyField5;
        this.frequencyField6 = frequencyField6;

    }

    @Override
    public void onClick(View v) {

       // Both arrays are built in the same order, so index i always refers to one choice and its
       // matching frequency.
       EditText[] editTexts = new EditText[]{choiseField1, choiseField2, choiseField3, choiseField4, choiseField5, choiseField6};
       EditText[] editTextsF = new EditText[]{frequencyField1, frequencyField2, frequencyField3, frequencyField4, frequencyField5, frequencyField6};

        boolean anyBlank = false;

        // The loop checks all six rows instead of stopping at the first blank, so every empty row
        // is flagged in a single click.
        for (int i = 0; i < editTexts.length; i++) {

            if (MainActivity.isBlank(activity, editTexts[i])) {
                editTexts[i].setError(activity.getString(R.string.cant_be_empty));
                System.out.println("HERE IF 1" + i);
                anyBlank = true;
            }
            else if (MainActivity.isBlank(activity, editTextsF[i])) {
                editTextsF[i].setError(activity.getString(R.string.cant_be_empty));
                System.out.println("HERE IF 2" + i);
                anyBlank = true;
            }


        }

        // While any field is blank, nothing is copied or stored, so a failed click leaves the
        // earlier values in place.
        if (!anyBlank) {
            System.out.println("HERE IF 3");
            activity.choiseValues[0] = choiseField1.getText().toString();
            activity.choiseValues[1] = choiseField2.getText().toString();
            activity.choiseValues[2] = choiseField3.getText().toString();
            activity.choiseValues[3] = choiseField4.getText().toString();
            activity.choiseValues[4] = choiseField5.getText().toString();
            activity.choiseValues[5] = choiseField6.getText().toString();
            activity.frequencyValues[0] = frequencyField1.getText().toString();
            activity.frequencyValues[1] = frequencyField2.getText().toString();
            activity.frequencyValues[2] = frequencyField3.getText().toString();
            activity.frequencyValues[3] = frequencyField4.getText().toString();
            activity.frequencyValues[4] = frequencyField5.getText().toString();
            activity.frequencyValues[5] = frequencyField6.getText().toString();
            SharedPreferences.Editor e = activity.preferences.edit();
            // Float.valueOf throws NumberFormatException for text such as "abc"; at that point the
            // arrays above are already overwritten but nothing has been committed.
            e.putFloat("CHOISE1", Float.valueOf(activity.choiseValues[0]));
            e.putFloat("CHOISE2", Float.valueOf(activity.choiseValues[1]));
            e.putFloat("CHOISE3", Float.valueOf(activity.choiseValues[2]));
            e.putFloat("CHOISE4", Float.valueOf(activity.choiseValues[3]));
            e.putFloat("CHOISE5", Float.valueOf(activity.choiseValues[4]));
            e.putFloat("CHOISE6", Float.valueOf(activity.choiseValues[5]));
            e.putFloat("CHOISEF1", Float.valueOf(activity.frequencyValues[0]));
            e.putFloat("CHOISEF2", Float.valueOf(activity.frequencyValues[1]));
            e.putFloat("CHOISEF3", Float.valueOf(activity.frequencyValues[2]));
            e.putFloat("CHOISEF4", Float.valueOf(activity.frequencyValues[3]));
            e.putFloat("CHOISEF5", Float.valueOf(activity.frequencyValues[4]));
            e.putFloat("CHOISEF6", Float.valueOf(activity.frequencyValues[5]));

            // commit writes all twelve values to storage synchronously, before the dialog is
            // dismissed.
            e.commit();

            activity.choiseDialog.dismiss();
        }
    }
}
