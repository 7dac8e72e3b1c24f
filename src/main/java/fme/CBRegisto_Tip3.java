/*
 * Keeps the typology justification text areas and the installed-capacity fields of a
 * DadosTipologias frame in a record tagged "Tipologia_3", shows how many characters each text area
 * has left, and validates the fields that belong to one project typology. The constructor stores
 * the frame before calling initialize, which points the frame's CBData_Tip3 at this record, so the
 * frame's components must already exist. Each validar_txt_N method first calls extract() and then
 * checks fields only when the typology code matches its own: "23", "24", "21" or "22". For any
 * other code it returns the list unchanged.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_Tip3 extends CBRegisto {

	Frame_DadosTipologias P;
	public String getPagina() { return "DadosTipologias"; }
	int tab_index = 0;
	/**
	 * Character limit for each text area, used both by the counter labels and by the too-long
	 * checks in validation.
	 */
	int limite = 5000;
	
	CBRegisto_Tip3(Frame_DadosTipologias p, int idx) {
		tab_index = idx;
		P=p;
		initialize();
	}

	void initialize()
	{
		// identificação
		tag = "Tipologia_3";
		started = true;
		// Lets frame code reach this record through P.CBData_Tip3.
		P.CBData_Tip3 = this;

        Campos.add(new CHCampo_TextArea("txt_tip_23", P.jTextArea_Justificacao1, this));
        Campos.add(new CHCampo_TextArea("txt_tip_24", P.jTextArea_Justificacao2, this));
        Campos.add(new CHCampo_TextArea("txt_tip_21", P.jTextArea_Justificacao3, this));
		// Both capacity values use the CFLib.VLD_VALOR_S validator, while the unit field gets null
		// and so has no validator.
		Campos.add(new CHCampo_Text("capacidade_pre", P.getJTextField_Pre(),CFLib.VLD_VALOR_S, this));
		Campos.add(new CHCampo_Text("capacidade_pos", P.getJTextField_Pos(),CFLib.VLD_VALOR_S, this));
		Campos.add(new CHCampo_Text("capacidade_unid", P.getJTextField_Unidade(),null, this));
		Campos.add(new CHCampo_TextArea("txt_tip_22_a", P.jTextArea_Justificacao4a, this));
		Campos.add(new CHCampo_TextArea("txt_tip_22_b", P.jTextArea_Justificacao4b, this));
		
	}

    /**
     * Refreshes the five counter labels once data is loaded, so each label shows the remaining
     * count of the loaded text.
     */
    void after_open()
    {
    		on_update("txt_tip_23");
    		on_update("txt_tip_24");
    		on_update("txt_tip_21");
    		on_update("txt_tip_22_a");
    		on_update("txt_tip_22_b");
    }
    
	/**
	 * The count is limite minus the current text length: 4800 characters give "200/5000", and 5100
	 * give "-100/5000". Tags that are not text areas, such as the capacity fields, change nothing.
	 */
	void on_update(String tag)
	{
		
		CHCampo chc = getByName(tag);
		if (chc instanceof CHCampo_TextArea) {
			JTextArea jta = ((CHCampo_TextArea)chc).jcomp;
			
			int n = jta.getText().length();
			
			if(tag.equals("txt_tip_23"))
				P.jLabel_Count1.setText( (limite-n) + "/" + limite);
			
			if(tag.equals("txt_tip_24"))
				P.jLabel_Count2.setText( (limite-n) + "/" + limite);
			
			if(tag.equals("txt_tip_21"))
				P.jLabel_Count3.setText( (limite-n) + "/" + limite);
			
			if(tag.equals("txt_tip_22_a"))
				P.jLabel_Count4a.setText( (limite-n) + "/" + limite);
			
			if(tag.equals("txt_tip_22_b"))
				P.jLabel_Count4b.setText( (limite-n) + "/" + limite);
			
		} 
	}    

	/**
	 * Names the group from nt plus the typology's designation when no list is passed in. An empty
	 * field gets a " - %o" message, and a filled one longer than limite gets the too-long message,
	 * so the two checks never both fire.
	 */
	CHValid_Grp validar_txt_1(CHValid_Grp err_list, String nt, String tipologia) {

		String tipologia_d = CTabelas.TipoProj.getDesign(tipologia);   
		if(err_list == null) err_list = new CHValid_Grp(this, nt + tipologia_d);
		
		extract();

		if(!tipologia.equals("23")) return err_list;


		String label = "Justificação do critério de reutilização utilizado";
		String erro = " - Texto demasiado extenso. Por favor, abrevie até " + limite + " caracteres.";

		if(getByName("txt_tip_23").isEmpty())
			err_list.add_msg(new CHValid_Msg("txt_tip_23", label + " - %o"));
		if(!getByName("txt_tip_23").isEmpty() && getByName("txt_tip_23").v.length()>limite) 
			err_list.add_msg(new CHValid_Msg("txt_tip_23", label + erro));		
		
		return err_list;
	}
	
	/**
	 * Same pattern as validar_txt_1, applied to txt_tip_24 when the typology is "24".
	 */
	CHValid_Grp validar_txt_2(CHValid_Grp err_list, String nt, String tipologia) {

		String tipologia_d = CTabelas.TipoProj.getDesign(tipologia);   
		if(err_list == null) err_list = new CHValid_Grp(this, nt + tipologia_d);
		
		extract();

		if(!tipologia.equals("24")) return err_list;


		String label = "Justificação do critério de reutilização utilizado";
		String erro = " - Texto demasiado extenso. Por favor, abrevie até " + limite + " caracteres.";

		if(getByName("txt_tip_24").isEmpty())
			err_list.add_msg(new CHValid_Msg("txt_tip_24", label + " - %o"));
		if(!getByName("txt_tip_24").isEmpty() && getByName("txt_tip_24").v.length()>limite) 
			err_list.add_msg(new CHValid_Msg("txt_tip_24", label + erro));		
		
		return err_list;
	}
	
	/**
	 * Same pattern as validar_txt_1, applied to txt_tip_21 when the typology is "21".
	 */
	CHValid_Grp validar_txt_3(CHValid_Grp err_list, String nt, String tipologia) {

		String tipologia_d = CTabelas.TipoProj.getDesign(tipologia);   
		if(err_list == null) err_list = new CHValid_Grp(this, nt + tipologia_d);
		
		extract();

		if(!tipologia.equals("21")) return err_list;


		String label = "Identificar o novo estabelecimento e descrever o objetivos desta criação";
		String erro = " - Texto demasiado extenso. Por favor, abrevie até " + limite + " caracteres.";

		if(getByName("txt_tip_21").isEmpty())
			err_list.add_msg(new CHValid_Msg("txt_tip_21", label + " - %o"));
		if(!getByName("txt_tip_21").isEmpty() && getByName("txt_tip_21").v.length()>limite) 
			err_list.add_msg(new CHValid_Msg("txt_tip_21", label + erro));		
		
		return err_list;
	}
	

	/**
	 * For typology "22", checks that the pre, post and unit capacity fields are consistent, then
	 * applies the empty and too-long checks to both expansion text areas.
	 */
	CHValid_Grp validar_txt_4(CHValid_Grp err_list, String nt, String tipologia) {

		String tipologia_d = CTabelas.TipoProj.getDesign(tipologia);   
		if(err_list == null) err_list = new CHValid_Grp(this, nt + tipologia_d);
		
		extract();

		if(!tipologia.equals("22")) return err_list;

		// capacidade pré-projeto obrigatória se o promotor já tinha atividade antes do ano de candidatura
		if(getByName("capacidade_pre").isEmpty() && !getByName("capacidade_pos").isEmpty())
		{
			
	        // ano_inicial starts at the candidacy year, so a start date that is not exactly 10
	        // characters long never raises this error. Otherwise the first four characters are
	        // parsed as the year, and the error fires only if that year is earlier.
	        int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
			int ano_inicial = ano_cand; 
			
			String v = CBData.Promotor.getByName("dt_inicio_act").v;
			if(v.length()==10) ano_inicial = Integer.parseInt(v.substring(0, 4));
			
			if(ano_inicial < ano_cand)
				err_list.add_msg(new CHValid_Msg("capacidade_pre", "Capacidade de produção instalada :: Pré-Projeto - %o"));

		}
		
		// A post-project capacity is required whenever a pre-project one is given.
		if(!getByName("capacidade_pre").isEmpty() && getByName("capacidade_pos").isEmpty())
		{
			err_list.add_msg(new CHValid_Msg("capacidade_pos", "Capacidade de produção instalada :: Pós-Projeto - %o"));

		}
		
		// The unit becomes required as soon as either capacity value is filled.
		if(getByName("capacidade_unid").isEmpty() 
				&& (!getByName("capacidade_pre").isEmpty() || !getByName("capacidade_pos").isEmpty()))
		{
			err_list.add_msg(new CHValid_Msg("capacidade_unid", "Capacidade de produção instalada :: Unidade - %o"));

		}		
		
		String label_a = "Descrever a expansão em causa";
		String erro = " - Texto demasiado extenso. Por favor, abrevie até " + limite + " caracteres.";

		if(getByName("txt_tip_22_a").isEmpty())
			err_list.add_msg(new CHValid_Msg("txt_tip_22_a", label_a + " - %o"));
		if(!getByName("txt_tip_22_a").isEmpty() && getByName("txt_tip_22_a").v.length()>limite) 
			err_list.add_msg(new CHValid_Msg("txt_tip_22_a", label_a + erro));	
			
		String label_b = "Descrever se essa expansão cumpre o critério de Inovação";

		if(getByName("txt_tip_22_b").isEmpty())
			err_list.add_msg(new CHValid_Msg("txt_tip_22_b", label_b + " - %o"));
		if(!getByName("txt_tip_22_b").isEmpty() && getByName("txt_tip_22_b").v.length()>limite) 
			err_list.add_msg(new CHValid_Msg("txt_tip_22_b", label_b + erro));	
		
		return err_list;
	}
	
}
