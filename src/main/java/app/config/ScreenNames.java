/*
 * Gathers one string tag per screen as public static fields, grouped by feature flow. The fields
 * are not final, so any code can reassign a tag at run time. Every value is distinct, so a tag can
 * be traced back to a single field, and any new entry must keep that property. String.equals is
 * case-sensitive, so comparing against a tag must match the spelling and casing here exactly.
 */
package app.config;

public class ScreenNames {

    /**
     * Values in this group end in "Fragment", but later ones such as "ChangepwdMobileNumber" or
     * "TakeSelfie" do not, so a tag cannot be built by appending or stripping a suffix.
     */
    public static String homeScreen = "HomeFragment";
    public static String emailScreen = "EmailFragment";
    public static String mySubscriptionScreen = "MySubscriptionFragment";
    /**
     * These four values differ only in their digit, so each must keep its own number to stay
     * distinct from the others.
     */
    public static String changePassword1Screen = "ChangePassword1Fragment";
    public static String changePassword2Screen = "ChangePassword2Fragment";
    public static String changePassword3Screen = "ChangePassword3Fragment";
    public static String changePassword4Screen = "ChangePassword4Fragment";

    public static String registerCompletionScreen = "RegisterCompletionFragment";
    /**
     * Casing is not uniform within this group ("Changepwd" beside "ChangePwd"), and those letters
     * are part of each tag when compared.
     */
    public static String changepwdMobileNumberScreen = "ChangepwdMobileNumber";
    public static String changePwdOtpScreen = "ChangePwdOTP";
    public static String changepwdCreatePasswordScreen = "ChangepwdCreatePassword";
    public static String changepwdSuccessScreen = "ChangepwdSuccessScreen";

    /**
     * None of these six tags carries the "Fragment" suffix, and the upper-case "EID" is part of
     * the value as written.
     */
    public static String updateEidFrontScreen = "UpdateEIDFront";
    public static String scanEidBackScreen = "ScanEIDBack";
    public static String updateEidConfirmScreen = "UpdateEIDConfirm";
    public static String takeSelfieScreen = "TakeSelfie";
    public static String selfiePreviewConfirmScreen = "SelfiePreviewConfirm";
    public static String updateEidSuccessScreen = "UpdateEIDSuccess";

    public static String changePasswordSecretAnswerScreen = "ChangePasswordSecretAnswer";
    public static String mobileRechargeLocalRequestScreen = "MobileRechargeLocalRequestFragment";
    /**
     * The lower-case "f" in "Receiptfailed" is part of the value, unlike "PaymentFailed" two lines
     * below.
     */
    public static String mobileRechargeReceiptFailedScreen = "MobileRechargeReceiptfailedFragment";
    public static String mobileRechargePaymentSuccessScreen = "MobileRechargePaymentSuccessFragment";
    public static String mobileRechargePaymentFailedScreen = "MobileRechargePaymentFailedFragment";
    public static String moneyTransferIndiaStep1Screen = "MoneyTransferIndiaStep1";
    public static String moneyTransferIndiaBankStep1Screen = "MoneyTransferIndiaBankStep1";
    public static String moneyTransferIndiaAccountScreen = "MoneyTransferIndiaAccount";
    public static String profileScreen = "ProfileFragment";
    public static String mobileRechargeCallingCardSuccessScreen = "MobileRechargeCallingCardSuccessFragment";

    /**
     * From here on most values end in "Fragment", though "MoneyTransferAddBenefAccount" further
     * down does not.
     */
    public static String mobileTopUpContainerScreen = "MobileTopUpContainerFragment";
    public static String moneyTransferPaymentReceiptScreen = "MoneyTransferPaymentReceiptFragment";
    public static String smsServiceContainerScreen = "SMSServiceContainerFragment";
    public static String moneyTransferCashTransactionOtpScreen = "MoneyTransferCashTransactionOTPFragment";
    public static String cardServiceContainerScreen = "CardServiceContainerFragment";
    public static String cardStatementScreen = "CardStatementFragment";
    public static String smsSalaryAlertScreen = "SMSSalaryAlertFragment";
    /**
     * The mixed casing in "SMSperTransaction" is part of the tag and must be matched as written.
     */
    public static String smsPerTransactionScreen = "SMSperTransactionFragment";
    public static String localMobileTopUpScreen = "LocalMobileTopUpFragment";
    public static String internationalMobileTopUpScreen = "InternationalMobileTopUpFragment";
    public static String mobileTopUpBenefOtpScreen = "MobileTopUpBenefOTPFragment";
    public static String mobileTopUpAddBenefLocalScreen = "MobileTopUpAddBenefLocalFragment";
    public static String mobileTopUpAddBenefIntlScreen = "MobileTopUpAddBenefIntlFragment";
    public static String moneyTransferBenefOtpScreen = "MoneyTransferBenefOTPFragment";
    public static String moneyTransferContainerScreen = "MoneyTransferContainerFragment";
    /**
     * Here the step digit comes after "Fragment" ("Fragment1", "Fragment3"), whereas the
     * change-password tags put the digit before it.
     */
    public static String moneyTransferAddBeneficiary1Screen = "MoneyTransferAddBeneficiaryFragment1";
    public static String moneyTransferRequestScreen = "MoneyTransferRequestFragment";
    public static String moneyTransferAddBeneficiary3Screen = "MoneyTransferAddBeneficiaryFragment3";
    /**
     * The lower-case "cash" after "Add" is part of this value.
     */
    public static String moneyTransferAddCashPickupBenef2Screen = "MoneyTransferAddcashPickupBenefFragment2";
    public static String ratesContainerScreen = "RatesContainerFragment";
    public static String mobileRechargeReceiptSuccessScreen = "MobileRechargeReceiptSuccessFragment";
    public static String mobileTopUpPaymentConfirmTimeoutSuccessScreen = "MobileTopUpPaymentConfirmTimeoutSuccessFragment";
    public static String moneyTransferRequestConfirmScreen = "MoneyTransferRequestConfirmFragment";

    /**
     * The digit again trails "Fragment", so this tag differs from a
     * "MoneyTransferFieldBank1Fragment" form.
     */
    public static String moneyTransferFieldBank1Screen = "MoneyTransferFieldBankFragment1";
    public static String moneyTransferAddBenefAccountScreen = "MoneyTransferAddBenefAccount";
    public static String mobileRechargeIntlRequestScreen = "MobileRechargeIntlRequestFragment";
    public static String mobileTopUpDingRequestConfirmScreen = "MobileTopUpDingRequestConfirmFragment";

}
