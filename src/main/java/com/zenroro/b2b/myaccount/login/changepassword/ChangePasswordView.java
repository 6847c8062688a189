package com.zenroro.b2b.myaccount.login.changepassword;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.views.RegExView;

public class ChangePasswordView extends LoginContainerView {

    RegExView passwordView,confirmPasswordView;

    public RegExView getPasswordView() {
        return passwordView;
    }

    @Override
    protected int getLayout() {
        return R.layout.login_change_password_layout;
    }

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup container) {
        super.createView(layoutInflater, container);
        passwordView = new RegExView(view.findViewById(R.id.password_holder),8,"Please enter at least 8 characters.","Enter your Password, please.",this,"New Password");
        confirmPasswordView = new RegExView(view.findViewById(R.id.confirm_password_holder),8,"Please enter at least 8 characters.","Enter your Password, please.",this,"Confirm Password");
        confirmPasswordView.getInput().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (getDoneCTA().isEnabled()) {
                    onCTA(getDoneCTA());
                } else {
                    return true;
                }
            }
            return false;
        });
        viewInflationComplete = true;
    }

    @Override
    public void onValidInput(String string) {
        if(viewInflationComplete){
            boolean passwordValid=passwordView.getValue().equals(confirmPasswordView.getValue());
            toggleDoneVisibility(passwordView.validate() && confirmPasswordView.validate() && passwordValid);
            if(!passwordValid && passwordView.validate() && confirmPasswordView.validate()){
                confirmPasswordView.showError("Sorry,  the passwords don't match!");
            }else{
                confirmPasswordView.hideError();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        passwordView.onDestroyView();
        confirmPasswordView.onDestroyView();
    }
}
