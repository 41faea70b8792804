/*
 * Checks the ID-number validator on an 18-digit number and a 15-digit number, which both pass. A
 * 16-digit string fails, and so does the 18-digit number changed only in its first two digits. The
 * card check takes one number and then the same number with its last digit changed.
 */
package com.albeza.albeza_v2.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The add-agent form's checks on the ID number and the settlement card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BankCardValidatorTest {

    @Test
    public void idNumbers() {
        BankCardValidator validator = BankCardValidator.getInstance();
        assertFalse(validator.isInvalidIdCard("11010519491231002X"));
        assertFalse(validator.isInvalidIdCard("110105491231002"));
        assertTrue(validator.isInvalidIdCard("1101051949123100"));
        assertTrue(validator.isInvalidIdCard("99010519491231002X"));
    }

    @Test
    public void sixteenDigitCardsCarryTheirCheckDigit() {
        // Under the Luhn sum, 4111111111111111 gives 30, a multiple of ten. Ending it in 2 gives
        // 31.
        assertTrue(BankCardValidator.isValidBankCard("4111111111111111"));
        assertFalse(BankCardValidator.isValidBankCard("4111111111111112"));
    }
}
