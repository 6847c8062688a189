/*
 * Plain snapshot of first name, email and phone copied out of MyInformationArguments; firstName is
 * package-visible so the interactor can overwrite it with the server's value after an update.
 */
package com.zenroro.b2b.myaccount.information;

public class MyInformationData {

    public MyInformationData(MyInformationArguments arguments) {
        this.firstName = arguments.getInfo().getFirstName();
        this.email = arguments.getEmail();
        this.phone = arguments.getPhone();
    }

    String firstName;

    String email;

    String phone;

    public String getEmail() {
        return email;
    }

    public String getFirstName2() {
        return firstName;
    }

    public String getPhone() {
        return phone;
    }
}
